package com.install4j.jdk.spi.impl

class CorrettoProvider : BaseJdkProvider() {
    /**
     * The catalog is loaded lazily, once per instance, and every later loadReleases call shares
     * that list.
     */
    private val releases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = releases

    override val id: String = "Corretto"
    override val displayName: String = "Amazon Corretto"

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("corretto")
    }
}
