package com.install4j.jdk.spi.impl

class AdoptOpenJdkProvider : BaseJdkProvider() {

    override val id = "AdoptOpenJDK"

    /**
     * The catalog is read on the first loadReleases call only, and every later call returns that
     * same list.
     */
    private val releases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = releases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("adopt")
    }
}
