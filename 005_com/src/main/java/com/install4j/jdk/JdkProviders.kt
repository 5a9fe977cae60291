/*
 * Loads all JdkProvider services once, when the object is first used, and finds providers by id.
 * Providers are sorted by display name, and the first provider with a matching id wins. Base
 * providers are configured before use and get a log consumer on lookup. Lookups that fail throw
 * ApplicationException.
 */
package com.install4j.jdk

import com.exe4j.AppConstants
import com.exe4j.Messages
import com.exe4j.common.ApplicationException
import com.install4j.Install4JApplication
import com.install4j.jdk.spi.JdkProvider
import com.install4j.jdk.spi.impl.BaseJdkProvider
import java.util.ServiceLoader
import java.util.function.Consumer

object JdkProviders {
    /**
     * Must stay declared before the init block, because property initializers run in order and the
     * init block reads this list.
     */
    val providers: List<JdkProvider> = ServiceLoader.load(JdkProvider::class.java).toList()
        .sortedBy { it.displayName }

    /**
     * Base providers are configured with the product name, data directory and application version
     * before any lookup can use them.
     */
    init {
        val baseJdkProviders = providers.filterIsInstance<BaseJdkProvider>()
        baseJdkProviders.forEach {
            it.configure(AppConstants.PRODUCT_NAME, Install4JApplication.getInstance().getDataDirectory(), Install4JApplication.getVersion())
        }
    }

    fun findProvider(id: String, logConsumer: Consumer<String>): JdkProvider {
        val provider = providers.firstOrNull { it.id == id }
        if (provider != null) {
            // Only base providers receive the log consumer, and they may return null. Other
            // providers are returned unchanged and never call the consumer.
            val configuredProvider: JdkProvider? = if (provider is BaseJdkProvider) provider.withLogConsumer(logConsumer) else provider
            if (configuredProvider != null) {
                return configuredProvider
            }
        }
        throw ApplicationException("JDK provider with id $id not found")
    }

    fun findProviderWithStatus(id: String, progress: JdkDownloadProgress): JdkProvider {
        // Each log line from the provider is formatted and shown as the progress status message.
        return findProvider(id) { statusMessage -> progress.setStatusMessage(Messages.formatStatus(statusMessage)) }
    }
}
