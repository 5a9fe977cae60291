package com.belbeno.nexpose.install4j;

import com.install4j.api.Util;

/**
 * Logs to the installation log through the install4j {@link Util} class.
 * 
 */
public class InstallerLogger implements IInstallerLogger {

    /**
     * {@inheritDoc}
     * <p>
     * Uses the {@link Util} class to log this to the installation log.
     */
    @Override
    public void logInfo(Object callingObj, String logEntry) {
        // These methods pass messages and throwables straight to the install4j Util class, with no
        // filtering or formatting. Entries appear in the installation log exactly as given.
        Util.logInfo(callingObj, logEntry);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Uses the {@link Util} class to log the message to the installation log.
     */
    @Override
    public void logError(Object callingObj, String logEntry) {
        Util.logError(callingObj, logEntry);

    }

    /**
     * {@inheritDoc}
     * <p>
     * Uses the {@link Util} class to log the throwable to the installation log.
     */
    @Override
    public void log(Throwable t) {
        Util.log(t);
    }

}
