/*
 * Provides Amazon Corretto releases from the "corretto" catalog, built once on first access, and
 * shows a display name that differs from its id.
 */
package com.install4j.jdk.spi.impl

class CorrettoProvider : BaseJdkProvider() {
    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    override fun getId(): String = "Corretto"
    override fun getDisplayName(): String = "Amazon Corretto"

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("corretto")
    }
}
