package com.install4j.jdk

import java.io.File

/**
 * Represents an installed JDK.
 */
interface InstalledJdk : JdkIdentity {
    /**
     * The directory of the installed JDK.
     */
    val homeDirectory: File
}
