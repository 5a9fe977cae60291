/*
 * Derives a directory path by appending _dir to the updaterDownloadFile variable, creates that
 * directory along with any missing parents, and returns the path String.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_17120
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        // For example, a download file update.dmg gives update.dmg_dir in the same folder.
        String dir = installerContext.getVariable("updaterDownloadFile") + "_dir";
        // The boolean from mkdirs is ignored. The same path is returned whether the directory was
        // created, already existed or could not be made.
        new File(dir).mkdirs();
        return dir;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
