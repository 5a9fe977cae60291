/*
 * Simple JDK identity that holds a provider id and a release string.
 */
package com.install4j.jdk

class JdkVersionInfo(jdkProviderId: String, override val release: String) : JdkIdentity {
    override val id: String = jdkProviderId
}
