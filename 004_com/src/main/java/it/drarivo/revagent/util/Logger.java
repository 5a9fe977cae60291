/*
 * Writes timestamped log lines to standard output, to a file opened for appending, or to both,
 * using static state shared by the whole process. Changing whether file logging is on, or changing
 * the path, closes the current writer and tries to reopen it. The file is opened only once a path
 * is set and file logging is on, so the two setters may be called in either order. Writing and
 * those setters share the class lock, so lines don't interleave and the writer isn't swapped in
 * the middle of a write.
 */
package it.drarivo.revagent.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Logger 
{
	private static boolean logToFileEnabled = false;
	private static boolean logToStdoutEnabled = true;
	private static String logFilePathname = null;
	private static File logFile = null;
	private static PrintWriter logPrintWriter = null;
	
	/**
	 * Left-pads with zeros, so (7, 2) gives "07". A longer number is not cut, so (12345, 4) stays
	 * "12345".
	 */
	private static String formatNumber(int num, int numOfDigits)
	{
		String numStr = num + "";
		while (numStr.length() < numOfDigits)
			numStr = "0" + numStr;
		return numStr;
	}
	
	public static synchronized void setLogToFileEnabled(boolean enabled)
	{
		// Returning early when nothing changes keeps the open file untouched.
		if (logToFileEnabled == enabled)
			return;
		logToFileEnabled = enabled;
		
		closeLogFiles();
		validateLogPrintWriter();
	}

	/**
	 * Unlike the other setters, this one is not synchronized.
	 */
	public static void setLogToStdoutEnabled(boolean logToStdoutEnabled) {
		Logger.logToStdoutEnabled = logToStdoutEnabled;
	}

	public static synchronized void setLogFilePathname(String pathname)
	{
		if (ObjectUtil.areEqual(Logger.logFilePathname, pathname))
			return;
		
		logFilePathname = pathname;
		
		closeLogFiles();
		validateLogPrintWriter();
	}
	
	/**
	 * If opening fails, the error is printed and logPrintWriter stays null, so log then quietly
	 * skips file output.
	 */
	private static void validateLogPrintWriter()
	{
		if (logFilePathname == null)
			return;
		
		if (logToFileEnabled)
		{
			logFile = new File(logFilePathname);
			try
			{
				File logFileParentDir = logFile.getParentFile();
				if (logFileParentDir != null && !logFileParentDir.exists())
					 logFileParentDir.mkdirs();
				
				// true opens the file for appending, so lines are added to an existing log rather
				// than replacing it.
				FileOutputStream outStream = new FileOutputStream(logFile, true);
				
				logPrintWriter = new PrintWriter(outStream);
			} catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	public static synchronized void closeLogFiles()
	{
		if (logPrintWriter != null)
		{
			try
			{
				logPrintWriter.close();
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		logFile = null;
		logPrintWriter = null;
	}
	
	private static synchronized void log(String msgType, String msgString)
	{
		if (!logToStdoutEnabled && !logToFileEnabled)
			return;
		
		StringBuffer logStringBuffer = new StringBuffer();
		
		// Each line looks like "> MSG  yyyy/MM/dd HH:mm:ss.SSS      text".
		logStringBuffer.append("> " + msgType + "  ");
		
		Calendar curTime = GregorianCalendar.getInstance();
		logStringBuffer.append(formatNumber(curTime.get(Calendar.YEAR), 4) + "/");
		// Calendar months start at 0, hence the +1.
		logStringBuffer.append(formatNumber(curTime.get(Calendar.MONTH) + 1, 2) + "/");
		logStringBuffer.append(formatNumber(curTime.get(Calendar.DAY_OF_MONTH), 2) + " ");
		logStringBuffer.append(formatNumber(curTime.get(Calendar.HOUR_OF_DAY), 2) + ":");
		logStringBuffer.append(formatNumber(curTime.get(Calendar.MINUTE), 2) + ":");
		logStringBuffer.append(formatNumber(curTime.get(Calendar.SECOND), 2) + ".");
		logStringBuffer.append(formatNumber(curTime.get(Calendar.MILLISECOND), 3) + "      ");
		
		logStringBuffer.append(msgString);
	
		if (logToFileEnabled && (logPrintWriter != null))
		{
			logPrintWriter.println(logStringBuffer.toString());
			logPrintWriter.flush();
		}
		
		if (logToStdoutEnabled)
		{
			System.out.println(logStringBuffer.toString());
			System.out.flush();
		}
	}
	
	/**
	 * Writes the text with no prefix or timestamp. Unlike log, it does not flush standard output.
	 */
	public static synchronized void logRawLine(String msgString)
	{
		if (!logToStdoutEnabled && !logToFileEnabled)
			return;
	
		if (logToFileEnabled && (logPrintWriter != null))
		{
			logPrintWriter.println(msgString);
			logPrintWriter.flush();
		}
		
		if (logToStdoutEnabled)
		{
			System.out.println(msgString);
		}
	}
	
	public static void logMessage(String msgString)
	{
		Logger.log("MSG", msgString);
	}
	
	public static void logWarning(String msgString)
	{
		Logger.log("WRN", msgString);
	}
	
	public static void logError(String msgString)
	{
		Logger.log("ERR", msgString);
	}
}
