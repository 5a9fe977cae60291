/*
 * Supplies AdoptOpenJDK releases by loading the "adopt" catalog once, on first request, and
 * returning that same list afterwards.
 */
package com.install4j.jdk.spi.impl

class AdoptOpenJdkProvider : BaseJdkProvider() {

    override fun getId(): String = "AdoptOpenJDK"

    private val loadedReleases: List<JdkVersionNode> by lazy { createReleases() }

    override fun loadReleases(): List<JdkVersionNode> = loadedReleases

    private fun createReleases(): List<JdkVersionNode> {
        return loadReleaseCatalog("adopt")
    }
}
