/*
 * Shows JDK download progress in a dialog owned by a window. A cancel listener sets a volatile
 * flag that isCancelled reads, and cleanup actions run when the dialog is canceled.
 */
package com.install4j.jdk

import com.welneria.internal.gui.ProgressDialogs
import java.awt.Window
import java.util.concurrent.Callable

open class WindowJdkProgress(parentWindow: Window) : ProgressDialogs.WindowProgress(parentWindow), JdkDownloadProgress {
    /**
     * Volatile, because the cancel listener writes this flag while a different thread may be
     * reading it through isCancelled.
     */
    @Volatile
    private var cancelled = false

    /**
     * Final, so subclasses change prompting but not how cancellation is detected.
     */
    final override fun isCancelled(): Boolean {
        return cancelled
    }

    override fun askForDownload(): Boolean {
        return confirmDownload(getParentWindow())
    }

    override fun <T> executeWithProgress(message: String, action: () -> T): T {
        return ProgressDialogs.runWithProgress(message, getParentWindow(), Callable {
            // The cancel listener is registered when the progress dialog starts, before the action
            // runs, so a cancel during the action is seen by isCancelled.
            ProgressDialogs.addCancelListener(getParentWindow()) { cancelled = true }
            action()
        })
    }

    override fun addCleanupAction(action: () -> Unit) {
        // The actions are handed to the dialog's cancel handling and are not stored here, so they
        // run only if the dialog is canceled.
        ProgressDialogs.runOnCancel(getParentWindow()) {
            action()
        }
    }

    override fun showWarning(title: String, message: String) {
        // Window-specific warning dialogs are not implemented.
    }
}
