/*
 * Runs a background loop that, when the settings allow it, launches an update-checking application
 * inside the same process through the installer launcher API, then sleeps and repeats. getInstance
 * hands out one shared instance, and startThread runs the loop on its own named thread. The first
 * check waits one minute after the thread starts, later checks are spaced about an hour apart, and
 * the interrupt flag is tested before each round.
 */
package it.drarivo.riahelper.util;

import com.install4j.api.launcher.ApplicationLauncher;

import it.drarivo.riahelper.data.Settings;

public class AutoUpdater implements Runnable {

    public static final long MILLIS_ONE_MIN = 60L * 1000;

    private static AutoUpdater theInstance = null;

    /**
     * Creates the instance lazily on the first call. The method is synchronized, so concurrent
     * first calls still get the same object.
     */
    public static synchronized AutoUpdater getInstance() {
        if (theInstance == null)
            theInstance = new AutoUpdater();
        return theInstance;
    }

    public AutoUpdater() {}

    @Override
    public void run() {

        // Sleep 1 minute after starting RIA Helper before the first update check.
        try { Thread.sleep(MILLIS_ONE_MIN); } catch (Exception ex) {}

        while(!Thread.currentThread().isInterrupted()) {

            try {
                // The setting is read again on every round, so switching update checks off or on
                // takes effect at the next hourly round without restarting the thread.
                if (Settings.getInstance().isCheckForUpdates()) {

                    Logger.logMessage("Checking if new RIA Helper versions are available...");

                    // The callback only logs the launcher's exit and shutdown notices; the loop
                    // does not wait for or act on them.
                    ApplicationLauncher.launchApplicationInProcess("1949", null, new ApplicationLauncher.Callback() {
                                @Override
                                public void exited(int exitValue) {
                                    Logger.logMessage("AutoUpdater.ApplicationLauncher.Callback.exited()");
                                }
                                
                                @Override
                                public void prepareShutdown() {
                                    Logger.logMessage("AutoUpdater.ApplicationLauncher.Callback.prepareShutdown()");
                                }
                            }, ApplicationLauncher.WindowMode.FRAME, null);
                }
            }

            catch(Throwable e) {
                // Throwable is caught so that any failure, including Errors thrown by the
                // launcher, is logged and the loop still goes on to its next sleep.
                Logger.logError("Exception while launching update checker: " + e.toString() + " [" + e.getMessage() + "]");
                e.printStackTrace();
            }

            // check again after one hour
            try { Thread.sleep(60L * MILLIS_ONE_MIN); } catch (Exception ex) {}
        }
    }


    /**
     * Each call starts a new thread, so two calls would run two independent checking loops.
     */
    public void startThread() {
        Thread autoUpdaterThread = new Thread(this, "AutoUpdater");
        autoUpdaterThread.setPriority(Thread.NORM_PRIORITY);
        autoUpdaterThread.start();
    }
}
