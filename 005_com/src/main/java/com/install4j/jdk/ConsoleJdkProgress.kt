/*
 * Reports JDK download progress on standard output. Each status message starts a new line, and
 * percent progress is shown as dots appended after it.
 */
package com.install4j.jdk

import com.exe4j.TextUtil
import kotlin.math.max

class ConsoleJdkProgress : BaseJdkProgress() {
    private var statusWritten = false

    override fun setStatusMessage(message: String) {
        if (statusWritten) {
            println()
        }
        print(message)
        System.out.flush()
        statusWritten = true
    }

    override fun setPercentCompleted(value: Int) {
        // One dot is printed for each percent of increase, for example 40 to 45 prints five dots.
        // A smaller value prints nothing. The superclass must be updated afterwards, because
        // getPercentCompleted has to return the previous value here.
        print(".".repeat(max(0, value - getPercentCompleted())))
        System.out.flush()
        super.setPercentCompleted(value)
    }

    override fun isCancelled(): Boolean {
        return false
    }

    override fun addCleanupAction(action: () -> Unit) {
        // Cleanup actions are ignored.
    }

    override fun showWarning(title: String, message: String) {
        // Only the title is printed, turned into plain text and shown as a status line.
        setStatusMessage(TextUtil.toPlainText(title))
    }
}
