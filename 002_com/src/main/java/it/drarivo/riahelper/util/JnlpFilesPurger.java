/*
 * Background task that, every 10 seconds, deletes files in a given folder whose names contain one
 * of four launch-file extensions and that were last modified more than one minute earlier. A
 * failure in one round is printed, and the loop goes on to the next round.
 */
package it.drarivo.riahelper.util;

import java.io.File;

public class JnlpFilesPurger implements Runnable {
    
    private static final long MAX_AGE_MILLIS = 60L * 1000L;
    /**
     * 60000 / 6 = 10000 ms, so a matching file is removed roughly 60 to 70 seconds after its last
     * change.
     */
    private static final long SLEEP_PERIOD = MAX_AGE_MILLIS / 6L;

    private String jnlpsFolderPathname = null;

    public JnlpFilesPurger(String jnlpsFolderPathname) {
        this.jnlpsFolderPathname = jnlpsFolderPathname;
    }

    @Override
    public void run() {

        while(!Thread.currentThread().isInterrupted()) {

            try {

                File jnlpsFolder = new File(jnlpsFolderPathname);

                if (jnlpsFolder.exists()) {

                    // If the path is not a readable folder, listFiles gives null. The length
                    // access then throws, and the catch below ends that round.
                    File[] jnlpFiles = jnlpsFolder.listFiles();

                    for (int i=0; i<jnlpFiles.length; i++) {

                        // The test uses contains on the lower-cased name, so the extension may
                        // appear anywhere in the name in any letter case. For example,
                        // "a.RHJNLP.bak" also matches.
                        if (jnlpFiles[i].isFile() && 
                            (jnlpFiles[i].getName().toLowerCase().contains(".rejnlp") || 
                             jnlpFiles[i].getName().toLowerCase().contains(".rhjnlp") || 
                             jnlpFiles[i].getName().toLowerCase().contains(".re9jnlp") || 
                             jnlpFiles[i].getName().toLowerCase().contains(".rh9jnlp"))) {

                            long lastModMillis = jnlpFiles[i].lastModified();
                            long nowMillis = System.currentTimeMillis();

                            // Example: lastModified 1000 and now 61500 gives 60500 > 60000, so the
                            // file is deleted. The result of delete is not checked; a file that
                            // survives is tried again next round.
                            if (nowMillis - lastModMillis > MAX_AGE_MILLIS)
                                jnlpFiles[i].delete();
                        }
                    }
                }

            }

            catch(Exception ex) {
                ex.printStackTrace();
            }
        
            try { Thread.sleep(SLEEP_PERIOD); }
            catch(Exception ex) {ex.printStackTrace();}
        }
    }


    public void startThread() {

        Thread purgerThread = new Thread(this, "JnlpFilesPurgerThread");
        purgerThread.setPriority(Thread.NORM_PRIORITY);
        purgerThread.start();
    }

}
