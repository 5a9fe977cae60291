/*
 * Installer script that builds the path of a downloaded update file from two installer variables:
 * the download location and the update descriptor entry's file name.
 */
package com.install4j.script;

public class I4jScript_Internal_332 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction installAction) throws Exception {

        Object updateFileLocation = context.getVariable("updaterDownloadLocation");
        com.install4j.api.update.UpdateDescriptorEntry descriptor =  (com.install4j.api.update.UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry");

        // Joined with the platform separator, e.g. location /tmp/dl and file name app.sh give
        // /tmp/dl/app.sh on Unix; an unset descriptor variable throws NullPointerException here.
        String updateFilePath=updateFileLocation + java.io.File.separator+descriptor.getFileName();
        return updateFilePath;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The built path string is passed through PrimitiveWrapper.wrap as the script's result.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
