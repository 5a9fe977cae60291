/*
 * Builds a digest that identifies a JDK release. It combines the provider id, the release and a
 * release digest, in that order, so changing the order changes every result.
 */
@file:JvmName("JdkDigests")

package com.install4j.jdk

import java.security.MessageDigest

fun computeDigest(identity: JdkIdentity, releaseDigest: String): String {
    return DigestUtil.compute { digest: MessageDigest ->
        updateDigest(digest, identity)
        DigestUtil.update(digest, releaseDigest)
    }
}

/**
 * Feeds the id first and then the release. computeDigest relies on this order.
 */
fun updateDigest(digest: MessageDigest, identity: JdkIdentity) {
    DigestUtil.update(digest, identity.id)
    DigestUtil.update(digest, identity.release)
}
