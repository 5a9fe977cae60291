/*
 * Rewrites the version entry of conf/mirth.properties to the value of the installer variable
 * "version" and leaves every other line as it is. A missing file is skipped, and the result is
 * always true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_281 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        File propFile = new File(context.getInstallationDirectory(), "conf/mirth.properties");
        if (propFile.exists()) {
            List<String> lines = Files.readAllLines(propFile.toPath());
            List<String> newLines = new ArrayList<String>();
            // The variable is cast to String; if it holds null, the line is written as "version =
            // null".
            String newVersion = (String)context.getVariable("version");
            for (String line : lines) {
                // Only whitespace may precede the key, so a commented "#version" line is kept;
                // every matching line is replaced, not just the first.
                if (line.matches("\\s*version\\s*=.*")) {
                    newLines.add("version = " + newVersion);
                } else {
                    newLines.add(line);
                }
            }
            // The whole file is rewritten in UTF-8 with the platform line separator, so the
            // original line endings are not preserved.
            Files.write(propFile.toPath(), newLines);
        }
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }
}
