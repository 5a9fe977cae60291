/*
 * Decides whether one installed file that sits under a conf directory should be written. It
 * returns false when the same conf-relative file already exists in the installation directory, so
 * existing configuration is left alone. evaluate reads the context, action and file item from
 * positions 0 to 2 of its arguments. A file outside any conf directory always gets true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileInfo;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_280 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action, FileInfo item) throws Exception {
        File file = new File(item.getRelativeFilePath());
        File installDir = context.getInstallationDirectory();
        // Backslashes become slashes, so the conf tests below also work for Windows-style relative
        // paths.
        String filePath = file.getPath().replace('\\', '/');
        int confIndex = filePath.lastIndexOf("/conf/");
        boolean startsWithConf = filePath.startsWith("conf/");
        if (confIndex < 0 && !startsWithConf) return true;
        // Example: in "server/conf/a.xml", "/conf/" is found at index 6; the substring from 12 is
        // "a.xml", giving "conf/a.xml". The last "/conf/" wins when there are several.
        String relativePath = startsWithConf ? filePath : ("conf/" + filePath.substring(confIndex + 6));
        File existingFile = new File(installDir, relativePath);
        if (existingFile.exists()) {
            System.out.println(relativePath + " already exists. Skipping installation.");
            // Returning false makes this file's installation be skipped, so the existing copy is
            // kept.
            return false;
        } else {
            System.out.println(relativePath + " does not exist. Installing file.");
            return true;
        }
    }

    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        FileInfo item = (FileInfo) args[2];
        return PrimitiveWrapper.wrap(eval(context, action, item));
    }
}
