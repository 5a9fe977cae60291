/*
 * Bundles a file with the JDK identity and options for an install.
 */
package com.install4j.jdk

import java.io.File

class JdkInstallRequest(val file: File, val provider: JdkIdentity, val options: JdkOptions)
