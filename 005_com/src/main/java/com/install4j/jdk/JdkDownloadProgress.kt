package com.install4j.jdk

/**
 * Progress of a JDK download: status lines, percent, cancellation, cleanup and warnings.
 */
interface JdkDownloadProgress {
    fun setStatusMessage(message: String)

    fun setPercentCompleted(value: Int)

    fun isCancelled(): Boolean

    fun addCleanupAction(action: () -> Unit)

    /** Runs the cleanup actions added so far; by default there are none to run. */
    fun runCleanupActions() {
    }

    fun showWarning(title: String, message: String)

    /** Whether a JDK that is not there yet may be downloaded; by default it may. */
    fun askForDownload(): Boolean = true

    /** Runs the action while progress is shown; by default it just runs it. */
    fun <T> executeWithProgress(message: String, action: () -> T): T {
        setStatusMessage(message)
        return action()
    }
}
