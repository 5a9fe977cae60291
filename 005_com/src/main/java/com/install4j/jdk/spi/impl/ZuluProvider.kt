/*
 * On macOS, scans a downloaded Zulu archive for the JDK home prefix, while releases come from the
 * "zulu" catalog, built once lazily. Zip files are read with ZipFile and any other file as a gzip
 * tar. The first matching directory in archive order wins, and an empty string means no prefix.
 */
package com.install4j.jdk.spi.impl

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipFile
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream

class ZuluProvider : BaseJdkProvider() {

    override fun getId(): String = ID

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    override fun detectFallbackLayoutPrefix(platform: String, arch: String, file: File): String {
        return if (platform.startsWith("macos")) {
            if (file.path.endsWith(".zip")) {
                ZipFile(file).use {
                    // The labeled return leaves the whole method on the first match, so later
                    // entries are never examined and the zip is still closed by use.
                    it.entries().asSequence().forEach { entry ->
                        resolveEntryHome(arch, platform, entry.isDirectory, entry.name)?.let { return@detectFallbackLayoutPrefix it }
                    }
                }
            } else {
                val fis = FileInputStream(file)
                // If building the tar stream fails, for example on a file that is not gzip, the
                // raw stream is closed here before rethrowing, because use below only takes over
                // once cis exists.
                val cis = try {
                    TarArchiveInputStream(GZIPInputStream(BufferedInputStream(fis)))
                } catch (e: Throwable) {
                    fis.close()
                    throw e
                }
                cis.use {
                    var next = cis.nextEntry
                    while (next != null) {
                        resolveEntryHome(arch, platform, next.isDirectory, next.name)?.let { return@detectFallbackLayoutPrefix it }
                        next = cis.nextEntry
                    }
                }
            }
            ""
        } else {
            ""
        }
    }

    // Maps a "zulu-*.jdk/" bundle directory to its Contents/Home/ path, null for any other entry
    private fun resolveEntryHome(arch: String, platform: String, isDirectory: Boolean, entryName: String): String? {
        if (isDirectory) {
            val normalizeArchiveEntry = JdkProviderHelper.normalizeArchiveEntry(entryName, this, arch, platform)
            // Directory names may or may not end in a slash, so one is added when missing; a
            // normalized zulu-x.jdk then gives zulu-x.jdk/Contents/Home/.
            val e = if (normalizeArchiveEntry.endsWith("/")) normalizeArchiveEntry else "$normalizeArchiveEntry/"
            if (e.startsWith("zulu-") && e.endsWith(".jdk/")) {
                return e + "Contents/Home/"
            }
        }
        return null
    }

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("zulu")
    }

    companion object {
        const val ID = "Zulu"
    }
}
