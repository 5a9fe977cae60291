/*
 * File filter for an install action: on a confirmed update it returns false for any file whose
 * relative path contains config.properties, unless that path lies under a .install4j directory. On
 * a fresh install every file passes.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileInfo;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15280 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction, FileInfo file) throws Exception {

        boolean result = true;
        if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
            String relativeFilePath = file.getRelativeFilePath();

            // With / as the separator, conf/config.properties yields false while
            // .install4j/config.properties yields true.
            if (relativeFilePath.indexOf(".install4j" + (String) context.getVariable("sys.fileSeparator")) == -1) {
                if (relativeFilePath.indexOf("config.properties") != -1) {
                    result = false;
                }
            }
        }

        return result;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1], (FileInfo) args[2]));
    }

}
