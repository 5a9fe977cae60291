/*
 * Runs a background loop that, every SLEEP_PERIOD milliseconds until its thread is interrupted,
 * deletes stale JNLP files from one folder. startThread wraps the object in a named thread. run
 * rebuilds the File on each pass, so the folder may appear after the thread starts.
 */
package it.drarivo.revagent.jnlp;

import it.drarivo.revagent.util.Logger;

import java.io.File;

public class JnlpFilesPurger implements Runnable {

	private static final long MAX_AGE_MILLIS = 1000 * 60 * 1; // 1 minuto
	
	private static final long SLEEP_PERIOD = 10000; // 10 secondi
	
	private String jnlpsFolderPathname;
	
	public JnlpFilesPurger(String jnlpsFolderPathname) {
		this.jnlpsFolderPathname = jnlpsFolderPathname;
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				final File jnlpsFolder = new File(jnlpsFolderPathname);
				if (jnlpsFolder.exists()) {
					final File[] jnlpFiles = jnlpsFolder.listFiles();
					for (int i = 0; i < jnlpFiles.length; i++) {
						// The match uses contains on the lowercased name, so any of the four
						// suffixes anywhere in the name counts.
						if (jnlpFiles[i].isFile() && (jnlpFiles[i].getName().toLowerCase().contains(".rejnlp") ||
								jnlpFiles[i].getName().toLowerCase().contains(".rhjnlp") ||
								jnlpFiles[i].getName().toLowerCase().contains(".re10jnlp") ||
								jnlpFiles[i].getName().toLowerCase().contains(".rh10jnlp"))) {
							final long lastModMillis = jnlpFiles[i].lastModified();
							final long nowMillis = System.currentTimeMillis();
							// Example: a file modified 70000 ms ago exceeds MAX_AGE_MILLIS of
							// 60000 and is deleted; one exactly 60000 ms old is kept until a later
							// pass.
							if ((nowMillis - lastModMillis) > MAX_AGE_MILLIS) {
								Logger.logMessage("Purging old JNLP [" + jnlpFiles[i].getAbsolutePath() + "]...");
								jnlpFiles[i].delete();
							}
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				Thread.sleep(SLEEP_PERIOD);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public void startThread() {
		final Thread purgerThread = new Thread(this, "JnlpFilesPurgerThread");
		purgerThread.setPriority(Thread.NORM_PRIORITY);
		purgerThread.start();
	}
	
}
