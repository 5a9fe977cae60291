/*
 * Moves the value of a dir.logs entry in conf/log4j2.properties into a new property.logs entry. A
 * first pass records whether property.logs exists and the last dir.logs value found. Only when
 * property.logs is absent and a value was found does a second pass drop every dir.logs line and
 * append the new entry. Otherwise the file is left alone, and the result is always true.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class I4jScript_Internal_282 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        File log4j2File = new File(context.getInstallationDirectory(), "conf/log4j2.properties");
        if (log4j2File.exists()) {
            List<String> lines = Files.readAllLines(log4j2File.toPath());
            boolean hasPropertyLogs = false;
            String dirLogsValue = null;
            for (String line : lines) {
                if (line.matches("\\s*property\\.logs\\s*=.*")) {
                    hasPropertyLogs = true;
                }
                // Spaces around "=" are skipped and the captured value is trimmed; a later
                // dir.logs line overwrites the value from an earlier one.
                Matcher m = Pattern.compile("\\s*dir\\.logs\\s*=\\s*(.+)").matcher(line);
                if (m.matches()) {
                    dirLogsValue = m.group(1).trim();
                }
            }
            // Example: a file with "dir.logs = /var/log" and no property.logs is rewritten without
            // that line and ends with "property.logs = /var/log"; if property.logs is already
            // present, nothing is written.
            if (!hasPropertyLogs && dirLogsValue != null) {
                List<String> newLines = new ArrayList<String>();
                for (String line : lines) {
                    if (line.matches("\\s*dir\\.logs\\s*=.*")) {
                        continue; // skip old dir.logs line
                    }
                    newLines.add(line);
                }
                // The new entry goes at the end of the file, not where dir.logs stood.
                newLines.add("property.logs = " + dirLogsValue);
                Files.write(log4j2File.toPath(), newLines);
                System.out.println("Added property.logs and removed dir.logs with value: " + dirLogsValue);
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
