package com.install4j.jdk

/**
 * Base class for installed JDK implementations that delegate identity to another instance.
 */
abstract class DelegatingJdk(private val delegate: JdkIdentity) : JdkIdentity, InstalledJdk {
    /**
     * Id and release are read from the delegate on each access.
     */
    override val id: String
        get() = delegate.id

    override val release: String
    get() = delegate.release
}
