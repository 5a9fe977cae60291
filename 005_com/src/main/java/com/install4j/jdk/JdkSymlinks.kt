/*
 * Finds a known JDK installation for a directory and supplies the symlink handler used when
 * extracting tar archives. On Windows, links are written as text files instead of real symlinks.
 */
@file:JvmName("JdkSymlinks")

package com.install4j.jdk

import com.install4j.api.Util
import com.install4j.runtime.beans.actions.files.ExtractTarFileAction
import java.io.File

// On Windows, symlinks are stored as .i4jlnk files that contain the link target.
private val SYMLINK_HANDLER = if (Util.isWindows()) ExtractTarFileAction.SymlinkHandler { linkTarget: String?, linkLocation: File ->
    writeLinkFile(linkTarget, linkLocation)
} else ExtractTarFileAction.DEFAULT_SYMLINK_HANDLER

/**
 * Returns the first installation from getAll that matches the directory, or null if none does.
 */
fun findInstallation(installationDirectory: File): JdkInstallation? {
    for (installation in JdkInstallation.getAll()) {
        if (installation.matches(installationDirectory)) {
            return installation
        }
    }
    return null
}

private fun writeLinkFile(linkTarget: String?, linkLocation: File) {
    // For example, a link at C:\jdk\bin\java is written as C:\jdk\bin\java.i4jlnk. Any existing
    // file is overwritten, and a null target throws.
    val linkFile = File(linkLocation.absolutePath + ".i4jlnk")
    linkFile.writeText(linkTarget!!)
}

/**
 * The handler is chosen once, when this file is loaded, based on the operating system at that
 * time.
 */
fun getSymlinkHandler(): ExtractTarFileAction.SymlinkHandler {
    return SYMLINK_HANDLER
}
