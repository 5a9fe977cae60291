package com.install4j.jdk.spi.impl

import com.install4j.jdk.spi.JdkCategoryNode

/**
 * One major version of a catalog, e.g. "17", holding its releases newest first. The description is
 * both the display name and the category key.
 */
class JdkMajorVersion(private val description: String) : JdkVersionNode, JdkCategoryNode {
    private val releases = mutableListOf<JdkReleaseEntry>()

    override fun getDisplayName(): String = description

    override fun getCategoryKey(): String = description

    override fun getChildren(): List<JdkReleaseEntry> = releases

    fun addReleases(entries: List<JdkReleaseEntry>) {
        releases.addAll(entries)
    }

    override fun toString(): String = description
}
