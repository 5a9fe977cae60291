/*
 * Variant of the window progress that agrees to every JDK download without asking the user.
 */
package com.install4j.jdk

import java.awt.Window

class AutoDownloadJdkWindow(parentWindow: Window) : WindowJdkProgress(parentWindow) {
    override fun askForDownload(): Boolean {
        return true
    }
}
