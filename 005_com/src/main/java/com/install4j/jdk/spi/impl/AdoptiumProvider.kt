/*
 * Provides Adoptium releases from the "adoptium" catalog, loaded lazily on the first loadReleases
 * call and reused for all later calls.
 */
package com.install4j.jdk.spi.impl

class AdoptiumProvider : BaseJdkProvider() {

    override fun getId(): String = ID

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("adoptium")
    }

    companion object {
        const val ID = "Adoptium"
    }
}
