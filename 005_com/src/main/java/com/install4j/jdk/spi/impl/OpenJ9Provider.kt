package com.install4j.jdk.spi.impl

class OpenJ9Provider : BaseJdkProvider() {

    override val id: String = "AdoptOpenJDK-OpenJ9"
    override val displayName: String = "AdoptOpenJDK (OpenJ9)"

    /**
     * The catalog is read on the first loadReleases call, and every later call returns the same
     * list.
     */
    private val releases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = releases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("openj9")
    }
}
