/*
 * Provides Liberica releases from the "liberica" catalog, cached lazily, and on macOS lets zip
 * archives resolve the JDK under a Contents/Home/ prefix.
 */
package com.install4j.jdk.spi.impl

import java.io.File
import java.util.zip.ZipFile

class LibericaProvider : BaseJdkProvider() {

    override fun getId(): String = "Liberica"

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    // macOS zip bundles keep the JDK below Contents/Home/
    override fun detectFallbackLayoutPrefix(platform: String, arch: String, file: File): String {
        // The conditions short-circuit, so the zip is opened only for macos- platforms with a .zip
        // name; an entry containing Contents/Home/ anywhere in its path selects the prefix, and a
        // zip that cannot be read makes ZipFile throw.
        if (platform.startsWith("macos-") &&
            file.name.endsWith(".zip") &&
            ZipFile(file).use { zip -> zip.entries().asSequence().any { it.name.contains(CONTENTS_HOME_PATH) } }
        ) {
            return CONTENTS_HOME_PATH
        } else {
            return ""
        }
    }

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("liberica")
    }

    companion object {
        private const val CONTENTS_HOME_PATH = "Contents/Home/"
    }
}
