package com.install4j.jdk

import com.welneria.internal.gui.ProgressPanel

/**
 * Progress reporter backed by a progress panel that cannot be canceled.
 */
class SilentJdkProgress(progressPanel: ProgressPanel) : ProgressPanel.Adapter(progressPanel), JdkDownloadProgress {
    /**
     * Still asks the user with a modal dialog, using the active window as its parent.
     */
    override fun askForDownload(): Boolean {
        return promptDownload()
    }

    /**
     * Never reports cancellation, so registered cleanup actions are dropped.
     */
    override fun isCancelled(): Boolean {
        return false
    }

    override fun addCleanupAction(action: () -> Unit) {
        // Cleanup actions are ignored.
    }

    override fun showWarning(title: String, message: String) {
    }
}
