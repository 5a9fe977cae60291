package com.install4j.jdk.spi.impl

class JetbrainsJdkProvider : BaseJdkProvider() {

    override val id: String = ID
    override val displayName: String = "JetBrains Runtime"

    /**
     * The catalog is read on the first loadReleases call only, and every later call returns the
     * same cached list.
     */
    private val releases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = releases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("jetbrains")
    }

    companion object {
        const val ID = "JBR"
    }
}
