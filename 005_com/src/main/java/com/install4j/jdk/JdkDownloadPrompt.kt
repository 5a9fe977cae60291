/*
 * Asks the user whether a JDK that is not yet downloaded should be downloaded. The dialog runs
 * through GuiIcons.invokeAndGet, and its proceed or cancel answer is returned as a boolean.
 */
@file:JvmName("JdkDownloadPrompt")

package com.install4j.jdk

import com.welneria.internal.gui.ConfirmOption
import com.welneria.internal.gui.GuiIcons
import com.welneria.internal.gui.GuiUtil
import com.install4j.MessageDialogs
import java.awt.Window

/**
 * Prompts the user whether a JDK download should proceed.
 */
fun confirmDownload(parentWindow: Window?): Boolean {
    return promptDownload(parentWindow)
}

/**
 * Without a window, the dialog falls back to the active window.
 */
fun promptDownload(parentWindow: Window? = null): Boolean {
    return GuiIcons.invokeAndGet<Boolean> { showDownloadDialog(parentWindow) }
}

private fun showDownloadDialog(parentWindow: Window?): Boolean {
    val checkedWindow = parentWindow ?: GuiUtil.getActiveWindow()
    // Returns true only when the proceed option is chosen. Cancel, or any other way of closing the
    // dialog, returns false.
    return MessageDialogs.showOptionDialog(
        checkedWindow,
        "Download required",
        "The selected JDK has not been downloaded yet. Do you want to download it now?",
        ConfirmOption.PROCEED,
        ConfirmOption.CANCEL,
        3
    ).isProceed()
}
