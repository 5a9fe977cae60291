/*
 * Base class for JDK providers that turns an XML release catalog, fetched over HTTP, into a tree
 * of category and release nodes, then answers lookups by walking that tree depth-first. Subclasses
 * supply loadReleases, usually by calling loadReleaseCatalog, and may hook into the HTTP handler
 * or the layout-prefix fallback. Each public lookup calls loadReleases afresh, so any caching
 * belongs to the subclass. Download errors are reported through threadLogger, a per-thread logger
 * that ScopedJdkProvider swaps out for the length of one call.
 */
package com.install4j.jdk.spi.impl

import com.install4j.api.Util
import com.install4j.jdk.spi.JdkCategoryNode
import com.install4j.jdk.spi.JdkProvider
import com.install4j.jdk.spi.JdkReleaseNode
import com.install4j.runtime.installer.helper.content.HttpConnection
import com.install4j.runtime.installer.helper.content.TextRequestHandler
import org.jdom2.input.SAXBuilder
import org.xml.sax.InputSource
import java.awt.GraphicsEnvironment
import java.io.File
import java.io.StringReader
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.function.Consumer
import javax.net.ssl.SSLHandshakeException
import kotlin.comparisons.reverseOrder
import kotlin.io.use

abstract class BaseJdkProvider : JdkProvider {

    /**
     * Set through configure; subclasses read it.
     */
    protected var vmOptionsFileName: String = "install4j.vmoptions"

    private var cacheDir: File? = null
    private var requestedVersion: String? = null

    /**
     * Each thread starts with the stderr logger from the companion; ScopedJdkProvider replaces the
     * value on its own thread while a call runs and then sets stderr back.
     */
    val threadLogger: ThreadLocal<Consumer<String>> =
        ThreadLocal.withInitial { createDefaultLogger() }

    // implemented by subclasses
    protected abstract fun loadReleases(): List<JdkVersionNode>

    override fun getReleases(): List<JdkVersionNode> = loadReleases()

    /**
     * Stores the settings read later; requestedVersion is added to the catalog URL on every
     * loadReleaseCatalog call made after this.
     */
    fun configure(vmOptionsFileName: String, cacheDir: File, requestedVersion: String) {
        this.vmOptionsFileName = vmOptionsFileName
        this.cacheDir = cacheDir
        this.requestedVersion = requestedVersion
    }

    /**
     * Drops the first path segment, so "jdk-17/bin/java" becomes "bin/java"; a path with no "/"
     * becomes an empty File because substringAfter gets "" as its fallback.
     */
    override fun removeArchivePrefix(relativeFile: File, release: String, platform: String): File =
        File(relativeFile.invariantSeparatorsPath.substringAfter("/", ""))

    override fun getByConfigKey(configKey: String): JdkReleaseNode? =
        findReleaseByConfigKey(loadReleases(), configKey)

    override fun getLatestByCategoryKey(categoryKey: String, requiredPlatforms: Collection<String>): JdkReleaseNode? =
        findLatestInCategory(loadReleases(), categoryKey, requiredPlatforms)

    override fun getPlatformsByCategoryKey(categoryKey: String): List<String>? =
        collectPlatformsByCategory(loadReleases(), categoryKey)

    /**
     * Depth-first search that returns the first release with an equal config key, or null when the
     * whole tree has none.
     */
    private fun findReleaseByConfigKey(nodes: Collection<com.install4j.jdk.spi.JdkNode>, configKey: String): JdkReleaseNode? {
        for (node in nodes) {
            if (node is JdkReleaseNode && node.getConfigKey() == configKey) return node
            if (node is JdkCategoryNode) findReleaseByConfigKey(node.children, configKey)?.let { return it }
        }
        return null
    }

    private fun findLatestInCategory(
        nodes: Collection<com.install4j.jdk.spi.JdkNode>,
        categoryKey: String,
        platforms: Collection<String>
    ): JdkReleaseNode? {
        // Only the first category with a matching key, in depth-first order, is searched; if it
        // holds no suitable release the result is null, even when a later category has the same
        // key.
        for (node in nodes) {
            if (node is JdkCategoryNode) {
                if (node.categoryKey == categoryKey) {
                    return findLatestRelease(node.children, platforms)
                }
                findLatestInCategory(node.children, categoryKey, platforms)?.let { return it }
            }
        }
        return null
    }

    private fun findLatestRelease(
        nodes: Collection<com.install4j.jdk.spi.JdkNode>,
        platforms: Collection<String>
    ): JdkReleaseNode? {
        // Returns the first release in list order that has every platform asked for.
        // loadReleaseCatalog sorts each major's releases with reverseOrder, so this is the
        // greatest one under the entries' own comparison. With an empty platform list, all() is
        // true and the first release wins.
        for (node in nodes) {
            if (node is JdkReleaseNode && supportsPlatforms(node, platforms)) return node
            if (node is JdkCategoryNode) findLatestRelease(node.children, platforms)?.let { return it }
        }
        return null
    }

    private fun supportsPlatforms(node: JdkReleaseNode, platforms: Collection<String>): Boolean =
        platforms.all { platform -> platform in node.platforms }

    private fun collectPlatformsByCategory(nodes: Collection<com.install4j.jdk.spi.JdkNode>, categoryKey: String): List<String>? {
        for (node in nodes) {
            if (node is JdkCategoryNode) {
                if (node.categoryKey == categoryKey) {
                    // The TreeSet removes duplicates and sorts the platforms. A category that is
                    // found but holds no releases gives an empty list, while a key that is not
                    // found gives null.
                    return TreeSet<String>().also { set -> addPlatforms(node.children, set) }.toList()
                }
                collectPlatformsByCategory(node.children, categoryKey)?.let { return it }
            }
        }
        return null
    }

    private fun addPlatforms(nodes: Collection<com.install4j.jdk.spi.JdkNode>, set: MutableSet<String>) {
        for (node in nodes) {
            if (node is JdkReleaseNode) {
                set.addAll(node.platforms)
            } else if (node is JdkCategoryNode) {
                addPlatforms(node.children, set)
            }
        }
    }

    protected open fun fetchText(
        url: String,
        configurer: ((HttpConnection) -> Unit)? = null
    ): TextRequestHandler.TextResponse {
        // use closes the handler whether the request succeeds or throws.
        TextRequestHandler(getDownloadMode()).use { handler ->
            try {
                configureHandler(handler)
                // A null configurer leaves the connection as the handler set it up.
                return handler.connect(url) { connection -> configurer?.invoke(connection) }.textResponse
            } catch (e: Exception) {
                // The failing URL is logged before the exception is rethrown unchanged; on Linux
                // an SSL handshake failure also gets hints about proxy certificates and the system
                // keystore.
                handler.lastUrl?.let { lastUrl -> threadLogger.get().accept("Error downloading $lastUrl") }
                if (Util.isLinux() && e is SSLHandshakeException) {
                    threadLogger.get().accept("If you have a TLS-intercepting proxy or firewall, the root certificate of the proxy or firewall might be missing.")
                    threadLogger.get().accept("Use install4j without bundled JRE so that the system keystore is used.")
                }
                throw e
            }
        }
    }

    // Request mode depends on whether a display is available
    private fun getDownloadMode(): Int {
        val mode = if (GraphicsEnvironment.isHeadless()) {
            3
        } else {
            1
        }
        return mode
    }

    /**
     * Called on each new handler before it connects, so a subclass can adjust it per request.
     */
    protected open fun configureHandler(handler: TextRequestHandler) {
        // default: no-op
    }

    /**
     * Returns one node per <major> element, each holding its <release> children. A failed response
     * or missing body yields an empty list rather than an exception.
     */
    protected fun loadReleaseCatalog(providerId: String): List<JdkVersionNode> {
        val urlBuilder = StringBuilder()
        // The system property jreprovider.baseUrl points the catalog at another server.
        urlBuilder.append(System.getProperty("jreprovider.baseUrl", "https://downloads.example"))
        urlBuilder.append("/jreprovider/$providerId.xml")

        val currentRequestedVersion = requestedVersion
        if (currentRequestedVersion != null) {
            // The version is URL-encoded as ISO-8859-1, so "17 ea" is sent as "17+ea".
            urlBuilder.append("?version=").append(URLEncoder.encode(currentRequestedVersion, StandardCharsets.ISO_8859_1))
        }
        val url = urlBuilder.toString()
        // Requests a gzip response body by setting Accept-Encoding.
        val response = fetchText(url) { connection -> setGzipAcceptEncoding(connection) }
        val responseText = response.text
        if (!response.isSuccess) {
            return emptyList()
        }
        if (responseText == null) {
            return emptyList()
        }

        val stringReader = StringReader(responseText)
        val saxBuilder = SAXBuilder()
        // These three features turn off external entities and external DTD loading, so parsing
        // reads only the response text.
        saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false)
        saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val doc = saxBuilder.build(InputSource(stringReader))
        val majorVersions = doc.rootElement.children.filter { txt -> txt.name == "major" }.map { maj ->
            val majorVersionNode = JdkMajorVersion(maj.getAttributeValue("description"))
            val children = maj.children
            val releases = children.filter { txt -> txt.name == "release" }.map { rel ->
                val version = rel.children
                    .filter { txt -> txt.name == "versionNumber" }
                    .map { versionNumber -> versionNumber.getAttributeValue("value").toInt() }
                val title = rel.getAttributeValue("displayName")
                val javaVersion = rel.getAttributeValue("javaVersion")
                val versionAttribute = rel.getAttributeValue("version")
                // The !! operators throw if displayName, javaVersion or version is absent. The
                // config key joins the major node's displayName and the title: "Java 17" and
                // "17.0.2" give "Java 17/17.0.2", which is the key that getByConfigKey and
                // findDirectoryLayoutPrefix match on.
                val releaseNode = JdkReleaseEntry(
                    title!!,
                    "${majorVersionNode.displayName}/$title",
                    javaVersion!!,
                    versionAttribute!!,
                    version
                )
                // One download per <download> element; its attributes are passed on as read,
                // possibly null.
                rel.children.filter { txt -> txt.name == "download" }.forEach { child ->
                    releaseNode.addDownload(
                        child.getAttributeValue("platform"),
                        child.getAttributeValue("url"),
                        child.getAttributeValue("fileName"),
                        child.getAttributeValue("directoryLayoutPrefix")
                    )
                }
                releaseNode
            }
            // Sorting in descending order puts the greatest release first, which findLatestRelease
            // relies on.
            majorVersionNode.addReleases(releases.sortedWith(reverseOrder()))
            majorVersionNode
        }
        return majorVersions
    }

    // Used when the catalog has no layout prefix for the release
    protected open fun detectFallbackLayoutPrefix(platform: String, release: String, bundleFile: File): String =
        super.detectDirectoryLayoutPrefix(platform, release, bundleFile)

    /**
     * Null when the release is not found, is not a JdkReleaseEntry, or has no prefix for the
     * platform.
     */
    protected fun findDirectoryLayoutPrefix(platform: String, release: String): String? =
        (findReleaseByConfigKey(loadReleases(), release) as? JdkReleaseEntry)?.directoryLayoutPrefix(platform)

    /**
     * Final so the catalog's prefix always wins; subclasses change only the fallback.
     */
    final override fun detectDirectoryLayoutPrefix(platform: String, release: String, bundleFile: File): String =
        findDirectoryLayoutPrefix(platform, release) ?: detectFallbackLayoutPrefix(platform, release, bundleFile)

    /**
     * The returned wrapper sends this provider's log output on the calling thread to logger while
     * each of its methods runs.
     */
    fun withLogConsumer(logger: Consumer<String>): JdkProvider = ScopedJdkProvider(logger, this)

    private companion object {
        private fun createDefaultLogger(): Consumer<String> = JdkProviderHelper.getStderrLogger()

        private fun setGzipAcceptEncoding(con: HttpConnection) {
            con.setRequestProperty("Accept-Encoding", "gzip")
        }
    }
}
