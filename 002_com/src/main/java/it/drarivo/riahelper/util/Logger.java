/*
 * Static logger that writes timestamped lines to stdout, to an appended file, or to both. File
 * output needs both a pathname and the file flag. Each change to either one closes the current
 * writer and reopens it from the new state through validateLogPrintWriter. The writing methods are
 * synchronized on the class, so whole entries from different threads are written one at a time.
 */
package it.drarivo.riahelper.util;

import it.drarivo.revagent.util.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Logger {

    private static boolean logToFileEnabled = false;
    private static boolean logToStdoutEnabled = true;

    private static String logFilePathname = null;

    private static File logFile = null;
    private static PrintWriter logPrintWriter = null;


    /**
     * Left-pads with zeros up to numOfDigits; longer numbers are kept whole. Example: (7, 2) gives
     * "07" and (123, 2) gives "123".
     */
    private static String formatNumber(int num, int numOfDigits) {
        String numStr = "" + num;
        while (numStr.length() < numOfDigits)
            numStr = "0" + numStr;

        return numStr;
    }


    public static synchronized void setLogToFileEnabled(boolean enabled) {

        // An unchanged flag returns early, so the open file is not closed and reopened.
        if (logToFileEnabled == enabled)
            return;

        logToFileEnabled = enabled;

        closeLogFiles();
        validateLogPrintWriter();
    }

    public static void setLogToStdoutEnabled(boolean logToStdoutEnabled) {
        Logger.logToStdoutEnabled = logToStdoutEnabled;
    }

    public static synchronized void setLogFilePathname(String pathname) {

        // An unchanged pathname leaves the open writer alone.
        if (ObjectUtil.areEqual(logFilePathname, pathname))
            return;

        logFilePathname = pathname;
        closeLogFiles();
        validateLogPrintWriter();
    }


    /**
     * Called only from the two synchronized setters, after closeLogFiles has cleared the writer.
     * The file is opened in append mode, so earlier entries are kept. If opening fails, the trace
     * is printed and logPrintWriter stays null, so later entries skip the file while stdout output
     * continues.
     */
    private static void validateLogPrintWriter() {

        if (logFilePathname != null && logToFileEnabled) {

            logFile = new File(logFilePathname);

            try {

                // Create any necessary directories
                File logFileParentDir = logFile.getParentFile();
                if (logFileParentDir != null && !logFileParentDir.exists())
                    logFileParentDir.mkdirs();

                FileOutputStream outStream = new FileOutputStream(logFile, true);
                logPrintWriter = new PrintWriter(outStream);
            }
    
            catch(Exception ex) {ex.printStackTrace();}
        }
    }


    /**
     * After this call, file output stays off until the pathname or the file flag changes, because
     * only those setters reopen the writer.
     */
    public synchronized static void closeLogFiles() {

        if (logPrintWriter != null) {

            try {logPrintWriter.close();}
            catch(Exception ex) {ex.printStackTrace();}
        }


        logFile = null;
        logPrintWriter = null;
    }

    /**
     * Builds entries as "> TYPE  yyyy/MM/dd HH:mm:ss.SSS      message". Example: 5 January at
     * 09:03:07.045 gives "2000/01/05 09:03:07.045" for the year 2000.
     */
    private synchronized static void log(String msgType, String msgString) {

        if (!logToStdoutEnabled && !logToFileEnabled)
            return;

        StringBuffer logStringBuffer = new StringBuffer();

        logStringBuffer.append("> "+msgType+"  ");

        Calendar curTime = GregorianCalendar.getInstance();
        logStringBuffer.append(formatNumber(curTime.get(Calendar.YEAR), 4) + "/");
        // Calendar.MONTH counts from 0 for January, so 1 is added.
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MONTH)+1, 2) + "/");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.DAY_OF_MONTH), 2) + " ");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.HOUR_OF_DAY), 2) + ":");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MINUTE), 2) + ":");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.SECOND), 2) + ".");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MILLISECOND), 3) + "      ");
        logStringBuffer.append(msgString);


        // Flushing after each line puts every entry on disk as soon as it is logged.
        if (logToFileEnabled && logPrintWriter != null) {
            logPrintWriter.println(logStringBuffer.toString());
            logPrintWriter.flush();
        }

        if (logToStdoutEnabled) {
            System.out.println(logStringBuffer.toString());
            System.out.flush();
        }
    }


    /**
     * Writes the same header as the string variant, followed by the stack trace instead of a
     * message. For stdout, printStackTrace() writes to System.err, so the header and the trace go
     * to different streams.
     */
    private synchronized static void log(String msgType, Throwable e) {

        if (!logToStdoutEnabled && !logToFileEnabled)
            return;

        StringBuffer logStringBuffer = new StringBuffer();

        logStringBuffer.append("> "+msgType+"  ");

        Calendar curTime = GregorianCalendar.getInstance();
        logStringBuffer.append(formatNumber(curTime.get(Calendar.YEAR), 4) + "/");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MONTH)+1, 2) + "/");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.DAY_OF_MONTH), 2) + " ");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.HOUR_OF_DAY), 2) + ":");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MINUTE), 2) + ":");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.SECOND), 2) + ".");
        logStringBuffer.append(formatNumber(curTime.get(Calendar.MILLISECOND), 3) + "      ");


        if (logToFileEnabled && logPrintWriter != null) {
            logPrintWriter.println(logStringBuffer.toString());

            e.printStackTrace(logPrintWriter);

            logPrintWriter.flush();
        }

        if (logToStdoutEnabled) {
            System.out.println(logStringBuffer.toString());

            e.printStackTrace();

            System.out.flush();
        }
    }


    /**
     * Writes the message as it is, with no prefix or timestamp. Unlike log, this method does not
     * flush stdout.
     */
    public synchronized static void logRawLine(String msgString) {

        if (!logToStdoutEnabled && !logToFileEnabled)
            return;

        if (logToFileEnabled && logPrintWriter != null) {
            logPrintWriter.println(msgString);
            logPrintWriter.flush();
        }

        if (logToStdoutEnabled) {
            System.out.println(msgString);
        }
    }


    /**
     * The public entry points differ only in the three-letter tag placed after the "> " prefix.
     */
    public static void logMessage(String msgString) {
        log("MSG", msgString);
    }

    public static void logWarning(String msgString) {
        log("WRN", msgString);
    }

    public static void logError(String msgString) {
        log("ERR", msgString);
    }

    public static void logError(Throwable e) {
        log("ERR", e);
    }
}
