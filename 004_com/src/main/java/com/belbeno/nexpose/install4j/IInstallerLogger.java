package com.belbeno.nexpose.install4j;

/**
 * This interface is used as a service model for a Java logger used by 
 * Java scripts in the install4j installer.
 */
public interface IInstallerLogger {

    /**
     * This method is for simple logging of installer actions in the 
     * installation log.
     * 
     * @param callingObject
     *      The object that is logging the entry.
     * @param logEntry
     *      The message to log.
     */
    public void logInfo(Object callingObject, String logEntry);
    
    /**
     * This method is for logging error and warning data when something does not
     * go as expected.
     * 
     * @param callingObject
     *      An object - usually <c>this</c> - representing the object that is 
     *      logging the error.
     * @param logEntry
     *      A string representing the data from invalid operation on the system.  
     */
    public void logError(Object callingObject, String logEntry);
    
    /**
     * Logs a throwable to the installation log.
     * 
     * @param t
     *      Any Throwable that was encountered.
     */
    public void log(Throwable t);
}
