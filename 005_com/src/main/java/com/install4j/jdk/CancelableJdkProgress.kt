/*
 * Sends JDK download status and percent to a ProgressLog and takes cancellation from a
 * CancelableOperation. It registers as a cancel listener on construction and must be closed to
 * unregister.
 */
package com.install4j.jdk

import com.exe4j.ProgressLog
import com.exe4j.common.CancelSupport
import com.install4j.jrebundle.CancelableOperation

/**
 * Keeps track of cleanup actions and executes them when the operation is canceled after the construction.
 */
class CancelableJdkProgress(private val progress: ProgressLog, private val cancelable: CancelableOperation) : BaseJdkProgress(),
    CancelSupport.CancelListener, AutoCloseable {
    /**
     * Kept in the order they are added. The list is never cleared, so a second run repeats every
     * action.
     */
    private val cleanupActions = mutableListOf<() -> Unit>()

    /**
     * Registers this object with the operation on construction, so callers should use it in a use
     * block to make sure close removes the listener again.
     */
    init {
        cancelable.addListener(this)
    }

    override fun setStatusMessage(message: String) {
        progress.info(message)
    }

    override fun setPercentCompleted(value: Int) {
        progress.setPercent(value)
    }

    override fun isCancelled(): Boolean {
        return cancelable.isCanceled()
    }

    override fun addCleanupAction(action: () -> Unit) {
        cleanupActions.add(action)
    }

    override fun runCleanupActions() {
        cleanupActions.forEach { it() }
    }

    override fun close() {
        cancelable.removeListener(this)
    }

    override fun showWarning(title: String, message: String) {
        progress.warning(title, message)
    }
}
