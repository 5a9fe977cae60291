/*
 * Shared static helpers for providers: a single stderr logger used as the default and reset target
 * for provider logging, and normalization of archive entry paths.
 */
package com.install4j.jdk.spi.impl

import com.install4j.jdk.spi.JdkProvider
import java.io.File
import java.util.function.Consumer

object JdkProviderHelper {
    const val responsesDir = "responses"

    private val stderrLogger: Consumer<String> = Consumer { message -> printToStderr(message) }

    @JvmStatic
    fun normalizeArchiveEntry(entry: String, provider: JdkProvider, release: String, platform: String): String {
        val stripped = if (entry.startsWith("./")) entry.substring(2) else entry
        val result = provider.removeArchivePrefix(File(stripped), release, platform)
        return result.invariantSeparatorsPath
    }

    private fun printToStderr(message: String) {
        System.err.println(message)
    }

    @JvmStatic
    fun getStderrLogger(): Consumer<String> = stderrLogger
}
