package com.install4j

import com.welneria.internal.locale.UiLanguage
import com.install4j.runtime.installer.helper.InstallerUtil

/**
 * The main class for the desktop version of install4j.
 */
object Install4JGUI {

    @JvmStatic
    fun main(args: Array<String>) {
        InstallerUtil.setStartupVmParameters()
        if (java.lang.Boolean.getBoolean("install4j.trackStderr")) {
            System.setErr(TrackingPrintStream(System.err))
        }

        // The UI language and the JVM default locale are both set to English before the
        // application initializes.
        UiLanguage.ENGLISH.activate(true)
        java.util.Locale.setDefault(java.util.Locale.of("en"))

        Install4JApplication.setGuiMode(true)
        Install4JApplication.getInstance().apply {
            initialize()
            start(args)
        }
    }

    /**
     * Allows us to trace the source of stderr messages.
     * To use, set the system property install4j.trackStderr to true
     */
    private class TrackingPrintStream(stream: java.io.PrintStream?) : java.io.PrintStream(stream) {

        var isDumping: Boolean = false

        override fun println(x: String?) {
            // Thread.dumpStack writes to System.err, which is this stream, so the flag stops the
            // dump from dumping again for its own lines.
            if (!isDumping) {
                isDumping = true
                Thread.dumpStack()
                isDumping = false
            }
            super.println(x)
        }
    }


}
