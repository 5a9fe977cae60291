/*
 * Adds password.allowusernameenumeration = false to conf/mirth.properties when no line sets that
 * key, with a blank line and a warning comment before it. An existing entry is kept whatever its
 * value, and only a skip message is printed. A missing file is ignored, and the result is always
 * true.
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

public class I4jScript_Internal_283 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        File propFile = new File(context.getInstallationDirectory(), "conf/mirth.properties");
        if (propFile.exists()) {
            // add password.allowusernameenumeration if it doesn't exist
            List<String> lines = Files.readAllLines(propFile.toPath());
            boolean propertyExists = false;
            for (String line : lines) {
                // Only whitespace may precede the key, so a commented-out entry counts as absent
                // and a new uncommented one is still appended.
                if (line.matches("\\s*password\\.allowusernameenumeration\\s*=.*")) {
                    propertyExists = true;
                    break;
                }
            }
            if (!propertyExists) {
                // The copy keeps the original lines in order, so the additions land at the end of
                // the file.
                List<String> newLines = new ArrayList<String>(lines);
                newLines.add("");
                newLines.add("# Warning: Changing allowusernameenumeration to true could allow user enumeration by an attacker");
                newLines.add("password.allowusernameenumeration = false");
                // The whole file is rewritten in UTF-8 with the platform line separator.
                Files.write(propFile.toPath(), newLines);
                System.out.print("Inserted password.allowusernameenumeration = false into mirth.properties");
            }
            else
            {
                System.out.print("Skipped: password.allowusernameenumeration already exists in mirth.properties");
            }
        }
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }
}
