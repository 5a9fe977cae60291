/*
 * Runs a background loop that waits a minute after it starts, then checks for updates roughly
 * every hour by launching the install4j update installer in-process against an updates.xml file
 * under the deployment codebase. It does this only when the user's settings allow update checks.
 * getInstance hands out one shared object, and startThread runs its run method on a new thread
 * named "AutoUpdater". The loop repeats while the thread's interrupt flag is clear when the loop
 * condition is tested.
 */
package it.drarivo.revagent.util;

import com.install4j.api.launcher.ApplicationLauncher;

import it.drarivo.revagent.data.Settings;

public class AutoUpdater implements Runnable 
{
	public static final long MILLIS_ONE_MIN = 60000;
	
	private static AutoUpdater theInstance = null;
	
	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized AutoUpdater getInstance()
	{
		if (theInstance == null)
			theInstance = new AutoUpdater();
		
		return theInstance;
	}
	
	/**
	 * Returns null when the deployment file yields no codebase. Otherwise it adds a trailing slash
	 * if one is missing, so a base "a/b" gives "a/b/Installers/RemotEyeViewer/updates.xml".
	 */
	private String getUpdateDescriptorURL()
	{
		String revCodebaseURL = ClientUtil.getREVCodebaseFromDeploymentFile();
		
		String updDescrURL = null;
		if (revCodebaseURL != null && !revCodebaseURL.isEmpty())
		{
			if (!revCodebaseURL.endsWith("/"))
				revCodebaseURL += "/";
			
			updDescrURL = revCodebaseURL + "Installers/RemotEyeViewer/updates.xml";
		}
		
		return updDescrURL;
	}

	@Override
	public void run() 
	{
		try 
		{
			// The first check is delayed one minute, and an interrupt during this wait is
			// swallowed.
			Thread.sleep(MILLIS_ONE_MIN);
		} catch (Exception e) 
		{
		}
		
		
		String updDescrURL = null;
	    ApplicationLauncher.Callback updInstallerCallback = new ApplicationLauncher.Callback() 
	    {
	        public void exited(int exitValue) 
	        {
	        	Logger.logMessage("AutoUpdater.ApplicationLauncher.Callback.exited()");
	        }
	        public void prepareShutdown() 
	        {
	        	Logger.logMessage("AutoUpdater.ApplicationLauncher.Callback.prepareShutdown()");
	        }
	    };
	    
		while(!Thread.currentThread().isInterrupted())
		{
			try 
			{
				// The setting is read on every pass, so switching checks on or off takes effect at
				// the next cycle without restarting the thread.
				if (Settings.getInstance().isCheckForUpdates())
				{
					// The URL is resolved once and cached. A null result is not cached, so the
					// next pass tries to resolve it again.
					if (updDescrURL == null)
						updDescrURL = getUpdateDescriptorURL();
					
					if (updDescrURL != null)
					{
						Logger.logMessage("Checking if a new version is available at [" + updDescrURL + "]...");
			            ApplicationLauncher.launchApplicationInProcess(	"3113", 								// RemotEyeViewer update installer
	            														new String[] {"-VupdatesUrl=" + updDescrURL},
	            														updInstallerCallback, 
	            														ApplicationLauncher.WindowMode.FRAME,
	            														null);
					}
				}
			} 
			catch (Throwable e) 
			{
				// Catching Throwable keeps the loop alive after any launcher failure; the next
				// attempt comes after the hourly sleep.
				Logger.logError("Exception while launching update checker: " + e.toString() + " [" + e.getMessage() + "]");
				e.printStackTrace();
			}
			
			try 
			{
				Thread.sleep(60 * MILLIS_ONE_MIN);
			} catch (Exception e) 
			{
			}
		}
	}
	
	public void startThread()
	{
		Thread autoUpdaterThread = new Thread(this, "AutoUpdater");
		autoUpdaterThread.setPriority(Thread.NORM_PRIORITY);
		autoUpdaterThread.start();
	}
}
