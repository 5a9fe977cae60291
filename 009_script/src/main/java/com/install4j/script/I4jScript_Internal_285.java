/*
 * Scans conf/mirth.properties once for both logging keys. For each missing key it appends a
 * commented block to a copy of the lines, channel context first and error event second. Skip
 * messages are printed during the checks, while insert messages wait until the single write
 * succeeds, so no message reports an insertion that did not reach the file. The write has the same
 * three-attempt retry as the database.url repair, and an outer catch turns any exception into a
 * manual instruction.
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

/**
 * Inserts the log.channelcontext.enabled and log.errorevent.enabled flags into the
 * existing conf/mirth.properties if (and only if) they are not already present.
 *
 * - Flag present   -> do NOTHING (no in-place value modification).
 * - Flag absent    -> append the property, defaulted to "false", with an explanatory comment.
 *
 * Any failure logs a WARNING and returns true.
 */
public class I4jScript_Internal_285 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        File propFile = new File(context.getInstallationDirectory(), "conf/mirth.properties");
        try {
            if (propFile.exists()) {
                List<String> lines = Files.readAllLines(propFile.toPath());
                boolean channelCtxExists = false;
                boolean errorEventExists = false;
                for (String line : lines) {
                    // Only whitespace may precede each key, so a commented-out key such as
                    // "#log.errorevent.enabled=true" counts as absent and gets a fresh entry; a
                    // key on several lines still counts once.
                    if (line.matches("\\s*log\\.channelcontext\\.enabled\\s*=.*")) {
                        channelCtxExists = true;
                    }
                    if (line.matches("\\s*log\\.errorevent\\.enabled\\s*=.*")) {
                        errorEventExists = true;
                    }
                }

                // The copy keeps the file's lines in their order; the new blocks are added after
                // them.
                List<String> newLines = new ArrayList<String>(lines);
                boolean changed = false;

                // (a) log.channelcontext.enabled
                String channelMsg;
                // Example: a file with neither key gains 13 lines: a blank, five comment lines and
                // the channel entry, then a blank, four comment lines and the error-event entry.
                if (!channelCtxExists) {
                    newLines.add("");
                    newLines.add("# When true, channel/connector/message context (channelId, channelName, metaDataId,");
                    newLines.add("# connectorName, messageId, scriptPhase, scriptLine) is appended to mirth.log lines emitted");
                    newLines.add("# during channel work, and the Dashboard Server Log can be filtered by selected channel(s).");
                    newLines.add("# Leave false if you have log-parsing/aggregation rules that expect the legacy line format;");
                    newLines.add("# with it off, log lines are unchanged and the Server Log shows the unified view.");
                    newLines.add("log.channelcontext.enabled = false");
                    changed = true;
                    channelMsg = "Inserted log.channelcontext.enabled = false into mirth.properties";
                } else {
                    // Never modify an existing value
                    channelMsg = "Skipped: log.channelcontext.enabled already exists in mirth.properties";
                    // A skip is printed at once, unlike an insert, whose message waits for the
                    // write.
                    System.out.print(channelMsg);
                }

                // (b) log.errorevent.enabled
                String errorMsg;
                // This check is independent of the first, so a file that has only one key gets
                // just the other block.
                if (!errorEventExists) {
                    newLines.add("");
                    newLines.add("# When true, every connector/transformer error (HTTP/TCP/JMS/JDBC/File/SMTP/WS sender, filter,");
                    newLines.add("# transformer, response transformer, etc.) is written to mirth.log in addition to the in-app");
                    newLines.add("# Server Log. Leave false to keep connector errors out of mirth.log (legacy behavior); they");
                    newLines.add("# remain visible in the in-app Server Log either way.");
                    newLines.add("log.errorevent.enabled = false");
                    changed = true;
                    errorMsg = "Inserted log.errorevent.enabled = false into mirth.properties";
                } else {
                    // Never modify an existing value
                    errorMsg = "Skipped: log.errorevent.enabled already exists in mirth.properties";
                    System.out.print(errorMsg);
                }

                // When both keys already exist, nothing is written and the file stays byte for
                // byte as it was.
                if (changed) {
                    if (!propFile.canWrite()) {
                        propFile.setWritable(true);
                    }
                    IOException lastEx = null;
                    // Up to three write attempts, with a 500 ms pause after each IOException; an
                    // interrupt during a pause ends the loop with lastEx still set.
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
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }
                    if (lastEx != null) {
                        // The rethrow goes to the outer catch, which prints the warning; the
                        // insert messages below are then never printed.
                        throw lastEx;
                    }
                    // The flags that chose the inserts also choose the messages, so each printed
                    // message matches a block that was written.
                    if (!channelCtxExists) {
                        System.out.print(channelMsg);
                    }
                    if (!errorEventExists) {
                        System.out.print(errorMsg);
                    }
                }
            }
        } catch (Exception e) {
            // Never abort over this; degrade to a manual step.
            System.out.print("WARNING: could not update conf/mirth.properties (" + e
                    + "). Manually add \"log.channelcontext.enabled = false\" and \"log.errorevent.enabled = false\" to conf/mirth.properties before starting the BridgeLink service.");
        }
        // True comes back even after the warning, so the caller sees success whatever happened
        // above.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }
}
