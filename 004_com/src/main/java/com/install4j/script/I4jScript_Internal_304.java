/*
 * Builds the full path of the downloaded update file by joining the variable
 * updaterDownloadLocation and the entry's file name with the platform separator.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_304 extends Script {

    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // For example, the location /tmp/dl and the file name app.sh give /tmp/dl/app.sh on Unix.
        // An unset location turns into the text null at the start, and a missing entry throws
        // NullPointerException.
        String updateDownloadPath = context.getVariable("updaterDownloadLocation")+java.io.File.separator+((com.install4j.api.update.UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
        Name:
        return updateDownloadPath;
    }

    /**
     * The path string is wrapped and returned. Args must be context and then action.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
