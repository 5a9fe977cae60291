/*
 * Chooses which configuration file sets the installer selects, and always returns true. Four file
 * sets are first cleared by id; a fresh install then selects only set 1774. On an update, each
 * file's creation and last-modified times, formatted to the minute, are compared to spot files
 * changed since they were created. A changed log4j.properties or ESBGroovyCompilerConfig.groovy in
 * conf, or toro-integrate.properties in conf/properties, selects its own set, and set 1774 is
 * selected only when no checked file shows a change.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

// Should return Boolean(true) or Boolean(false)
public class I4jScript_Internal_13 extends Script {
    private static final long serialVersionUID = 1L;

	/**
	 * The selection happens as a side effect on the context; the boolean result is true on every
	 * path that returns.
	 */
	private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {

        String folderSeparator = (String) context.getVariable("sys.fileSeparator");
        File confFolder = new File(context.getInstallationDirectory(), folderSeparator + "conf");
        File [] confFiles = confFolder.listFiles();
        // Timestamps are compared only to the minute, so a file created at 10:15:05 and modified
        // at 10:15:50 formats to the same string both times and counts as unchanged.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        String creationTimeStamp;
        // Clearing all four sets first means the later code only ever switches sets on, so what
        // ends up selected depends on this run alone.
        context.getFileSetById("1774").setSelected(false);
        context.getFileSetById("1776").setSelected(false);
        context.getFileSetById("1782").setSelected(false);
        context.getFileSetById("1786").setSelected(false);
        if (!context.isUpdateInstallation()) {
            context.getFileSetById("1774").setSelected(true);
            return(true);
        } else {
            // we are updating an installation
            boolean rewriteConfFiles = false;
            for (File confFile :confFiles) {
                BasicFileAttributes attrs = Files.readAttributes(Paths.get(confFile.getAbsolutePath()), BasicFileAttributes.class);
                long creationTime = attrs.creationTime().toMillis();
                creationTimeStamp = dateFormat.format(creationTime);
                long lastModifiedTime = attrs.lastModifiedTime().toMillis();
                String lastModifiedTimeStamp = dateFormat.format(lastModifiedTime);
                // if the creation and modified dates are different AND not a folder and AND not a hidden file, then select file set
                if ((!lastModifiedTimeStamp.equals(creationTimeStamp)) && (!confFile.isDirectory()) && (!confFile.getName().startsWith("."))) {
                        // Other file names match no case and select no set, but they still set
                        // rewriteConfFiles below.
                        switch (confFile.getName()) {
                            case "log4j.properties":
                                context.getFileSetById("1782").setSelected(true);
                                break;
                            case "ESBGroovyCompilerConfig.groovy":
                                context.getFileSetById("1786").setSelected(true);
                                break;
                        } // end switch
                    // Any changed regular, non-hidden file in conf counts here, which keeps set
                    // 1774 from being selected.
                    rewriteConfFiles = true;
                } // end if not equal AND not folder
            } // end for each file in conf folder
            File confFolder2 = new File(context.getInstallationDirectory(), folderSeparator + "conf" + folderSeparator + "properties");
            File [] confFiles2 = confFolder2.listFiles();
            // the properties folder may be missing
            if (confFiles2 == null) {
                // With an empty array the loop below simply runs zero times.
                confFiles2 = new File[0];
            }

            for (File confFile2 :confFiles2) {
                BasicFileAttributes attrs2 = Files.readAttributes(Paths.get(confFile2.getAbsolutePath()), BasicFileAttributes.class);
                long creationTime2 = attrs2.creationTime().toMillis();
                creationTimeStamp = dateFormat.format(creationTime2);
                long lastModifiedTime2 = attrs2.lastModifiedTime().toMillis();
                String lastModifiedTimeStamp = dateFormat.format(lastModifiedTime2);
                // The name is compared ignoring case, so a file named TORO-INTEGRATE.PROPERTIES
                // also matches.
                if ((!lastModifiedTimeStamp.equals(creationTimeStamp)) && (confFile2.getName().equalsIgnoreCase("toro-integrate.properties"))) {
                    context.getFileSetById("1776").setSelected(true);
                    rewriteConfFiles = true;
                } // end if not equal AND properties file
            }
            if (!rewriteConfFiles) {
                context.getFileSetById("1774").setSelected(true);
            }
        }
        return(true);
	}

    /**
     * The caller passes the context in args[0] and the action in args[1]; the boolean result is
     * wrapped as an object for the return.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (com.install4j.api.context.InstallerContext)args[0],
            (com.install4j.api.actions.InstallAction)args[1]
        ));
    }

}
