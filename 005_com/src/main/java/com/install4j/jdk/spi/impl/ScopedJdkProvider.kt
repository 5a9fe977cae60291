/*
 * Wraps a BaseJdkProvider so that every interface call routes the delegate's logging on the
 * calling thread to one given consumer. Each method installs the consumer in the delegate's
 * threadLogger, runs the call, then installs the stderr logger again, even if the call throws.
 * Only getId is passed through without this swap. Equality and hash code follow the delegate.
 */
package com.install4j.jdk.spi.impl

import com.install4j.jdk.spi.JdkProvider
import com.install4j.jdk.spi.JdkReleaseNode
import java.io.File
import java.util.function.Consumer

internal class ScopedJdkProvider(
    private val scopedLogger: Consumer<String>,
    private val delegate: BaseJdkProvider
) : JdkProvider {

    override fun getId(): String = delegate.getId()

    override fun getReleases(): List<JdkVersionNode> = runScoped { delegate.getReleases() }

    override fun getByConfigKey(configKey: String): JdkReleaseNode? =
        runScoped { delegate.getByConfigKey(configKey) }

    override fun getLatestByCategoryKey(categoryKey: String, requiredPlatforms: Collection<String>): JdkReleaseNode? =
        runScoped { delegate.getLatestByCategoryKey(categoryKey, requiredPlatforms) }

    override fun getPlatformsByCategoryKey(categoryKey: String): List<String>? =
        runScoped { delegate.getPlatformsByCategoryKey(categoryKey) }

    override fun getDisplayName(): String = runScoped { delegate.getDisplayName() }

    override fun removeArchivePrefix(relativeFile: File, release: String, platform: String): File =
        runScoped { delegate.removeArchivePrefix(relativeFile, release, platform) }

    override fun detectDirectoryLayoutPrefix(platform: String, release: String, bundleFile: File): String =
        runScoped { delegate.detectDirectoryLayoutPrefix(platform, release, bundleFile) }

    // Routes the delegate's log output to the scoped logger for the duration of the call
    private inline fun <T> runScoped(block: () -> T): T {
        // Because threadLogger is a ThreadLocal, other threads using the same delegate keep their
        // own logger during this call.
        delegate.threadLogger.set(scopedLogger)
        try {
            return block()
        } finally {
            delegate.threadLogger.set(JdkProviderHelper.getStderrLogger())
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same delegate compare equal. Any other object is compared
        // through the delegate's equals, which matches hashCode returning the delegate's hash.
        if (other is ScopedJdkProvider) return delegate == other.delegate
        return delegate.equals(other)
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
