/*
 * Provides the OpenJ9 variant of AdoptOpenJDK from the "openj9" catalog, loaded once lazily, with
 * its own id and display name.
 */
package com.install4j.jdk.spi.impl

class OpenJ9Provider : BaseJdkProvider() {

    override fun getId(): String = "AdoptOpenJDK-OpenJ9"
    override fun getDisplayName(): String = "AdoptOpenJDK (OpenJ9)"

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("openj9")
    }
}
