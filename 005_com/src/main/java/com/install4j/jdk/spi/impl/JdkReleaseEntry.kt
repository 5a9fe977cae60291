package com.install4j.jdk.spi.impl

import com.install4j.jdk.spi.JdkReleaseNode

/**
 * One release of a catalog with its downloads per platform. Releases compare by their version
 * numbers, element by element (17.0.10 is newer than 17.0.9).
 */
class JdkReleaseEntry(
    private val title: String,
    private val configKey: String,
    private val javaVersion: String,
    val version: String,
    private val versionNumbers: List<Int>
) : JdkReleaseNode, Comparable<JdkReleaseEntry> {
    private class Download(val url: String?, val fileName: String?, val directoryLayoutPrefix: String?)

    private val downloads = linkedMapOf<String, Download>()

    fun addDownload(platform: String, url: String?, fileName: String?, directoryLayoutPrefix: String?) {
        downloads[platform] = Download(url, fileName, directoryLayoutPrefix)
    }

    /** The catalog's layout prefix for the platform, null if it gives none. */
    fun directoryLayoutPrefix(platform: String): String? = downloads[platform]?.directoryLayoutPrefix

    override fun getDisplayName(): String = title

    override fun getDownloadUrl(platform: String?): String? = downloads[platform]?.url

    override fun getFileName(platform: String): String? = downloads[platform]?.fileName

    override fun getConfigKey(): String = configKey

    override fun getPlatforms(): List<String> = downloads.keys.toList()

    override fun getJavaVersion(): String = javaVersion

    override fun compareTo(other: JdkReleaseEntry): Int {
        for (i in 0 until minOf(versionNumbers.size, other.versionNumbers.size)) {
            val result = versionNumbers[i].compareTo(other.versionNumbers[i])
            if (result != 0) return result
        }
        return versionNumbers.size.compareTo(other.versionNumbers.size)
    }

    override fun toString(): String = configKey
}
