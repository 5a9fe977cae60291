/*
 * Works on one list of the lines of conf/mirth.properties. A first pass finds the first
 * uncommented database entry; when its value is derby in any case, a second pass rebuilds the
 * lines and edits every database.url entry. The file is written only if an edit happened, with up
 * to three attempts. Exceptions from reading, writing or the rethrow after the retries all reach
 * the outer handler, which prints a manual instruction.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Guards existing Derby installs on upgrade. It keys off the database type already
 * recorded in the existing conf/mirth.properties and, for Derby, repairs database.url:
 *   - upgrade=true   -> upgrade=false
 *   - URL has no upgrade token at all -> appends ";upgrade=false"
 * Any failure logs a WARNING and returns true.
 */
public class I4jScript_Internal_284 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        File propFile = new File(context.getInstallationDirectory(), "conf/mirth.properties");
        try {
        if (propFile.exists()) {
            // Determine the database type currently configured in mirth.properties.
            List<String> lines = Files.readAllLines(propFile.toPath());
            String databaseType = null;
            for (String line : lines) {
                String trimmed = line.trim();
                // Both tests run on the trimmed line, so indented entries count; "database.url"
                // does not match here because a dot follows "database" where only spaces and "="
                // are allowed.
                if (!trimmed.startsWith("#") && trimmed.matches("database\\s*=.*")) {
                    // A split limit of 2 keeps any further "=" inside the value; the first match
                    // wins and later database lines are ignored.
                    databaseType = trimmed.split("=", 2)[1].trim();
                    break;
                }
            }

            // Only Derby needs the upgrade=false guard.
            if ("derby".equalsIgnoreCase(databaseType)) {
                // Both patterns ignore case and allow spaces around "="; upgradeAny only decides
                // whether an explicit token is present at all.
                Pattern upgradeTrue = Pattern.compile("upgrade\\s*=\\s*true", Pattern.CASE_INSENSITIVE);
                Pattern upgradeAny  = Pattern.compile("upgrade\\s*=\\s*(true|false)", Pattern.CASE_INSENSITIVE);

                List<String> newLines = new ArrayList<String>();
                boolean changed = false;
                String changeMsg = null;
                for (String line : lines) {
                    String trimmed = line.trim();
                    // Every uncommented database.url line is examined, not only the first; other
                    // lines are copied unchanged by the add below.
                    if (!trimmed.startsWith("#") && trimmed.matches("database\\.url\\s*=.*")) {
                        // Repair the upgrade attribute on the existing Derby URL.
                        Matcher tm = upgradeTrue.matcher(line);
                        if (tm.find()) {
                            // replaceAll rewrites every match in the line and normalizes spacing,
                            // e.g. "jdbc:derby:db;create=true;upgrade = TRUE" becomes
                            // "jdbc:derby:db;create=true;upgrade=false".
                            line = tm.replaceAll("upgrade=false");
                            changed = true;
                            changeMsg = "Fixed Derby database.url: replaced upgrade=true with upgrade=false in mirth.properties";
                        } else if (!upgradeAny.matcher(line).find()) {
                            // The suffix goes on the raw line, e.g. "database.url =
                            // jdbc:derby:db;create=true" gains ";upgrade=false"; any trailing
                            // spaces end up before it.
                            line = line + ";upgrade=false";
                            changed = true;
                            changeMsg = "Fixed Derby database.url: appended upgrade=false (no upgrade token found) in mirth.properties";
                        } else {
                            // Reached when the line already holds upgrade=false in some case and
                            // spacing; the line is copied untouched.
                            System.out.print("Skipped: Derby database.url already has upgrade=false in mirth.properties");
                        }
                    }
                    newLines.add(line);
                }

                if (changed) {
                    // The result of setWritable is ignored; if the file stays read-only, the
                    // failure shows up as an IOException from the write.
                    if (!propFile.canWrite()) {
                        propFile.setWritable(true);
                    }
                    IOException lastEx = null;
                    // A failed write is retried after a 500 ms pause, up to three attempts; the
                    // pause also follows the third failure before the loop ends.
                    for (int attempt = 0; attempt < 3; attempt++) {
                        try {
                            Files.write(propFile.toPath(), newLines);
                            lastEx = null;
                            break;
                        } catch (IOException ex) {
                            lastEx = ex;
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException ie) {
                                // The interrupt flag is restored and retrying stops; lastEx still
                                // holds the failure, so it is rethrown below.
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }
                    if (lastEx != null) {
                        // This rethrow is caught by the outer handler, which turns it into a
                        // printed warning instead of failing the step.
                        throw lastEx;
                    }
                    // When several database.url lines were edited, only the message for the last
                    // one is printed.
                    System.out.print(changeMsg);
                }
            } else {
                // A file with no database entry leaves databaseType null, which fails the derby
                // test and prints "found: null".
                System.out.print("Skipped: database is not derby (found: " + databaseType + ")");
            }
        }
        } catch (Exception e) {
            // Never abort over this; degrade to a manual step.
            System.out.print("WARNING: could not update conf/mirth.properties (" + e
                    + "). If this is an upgrade of a Derby install, manually set ;upgrade=false on database.url in conf/mirth.properties before starting the BridgeLink service, or the service will fail to start (IRT-1388).");
        }
        // The same true comes back after an edit, a skip or a caught error.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }
}
