/*
 * Provides JetBrains Runtime releases from the "jetbrains" catalog, cached after the first load;
 * its id is the short constant JBR while its display name is spelled out.
 */
package com.install4j.jdk.spi.impl

class JetbrainsJdkProvider : BaseJdkProvider() {

    override fun getId(): String = ID
    override fun getDisplayName(): String = "JetBrains Runtime"

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("jetbrains")
    }

    companion object {
        const val ID = "JBR"
    }
}
