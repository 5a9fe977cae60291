package com.install4j.jdk

/**
 * Identifies a JDK by the id of its JDK provider and its release.
 */
interface JdkIdentity {
    /**
     * Id of the JDK provider, matched by JdkProviders.findProvider.
     */
    val id: String

    val release: String
}
