/*
 * Only during a confirmed update installation, runs the Windows command "sc qc" for the blservice
 * service and prints each output line containing SERVICE_START_NAME, which shows the account the
 * service runs under. Any failure to start or read the command is printed and ignored, and the
 * result is always true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Scanner;

// Log what service account BridgeLink is already set to - read-only, no changes to service/account
public class I4jScript_Internal_287 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
            try {
                Process p = Runtime.getRuntime().exec(new String[]{"sc", "qc", "blservice"});
                // Closing the child's standard input tells it no input will come, so the command
                // cannot block waiting for it.
                p.getOutputStream().close();
                try (Scanner s = new Scanner(p.getInputStream())) {
                    while (s.hasNextLine()) {
                        String line = s.nextLine();
                        // Only the line naming the start account is echoed, trimmed; all other
                        // output is read and dropped.
                        if (line.contains("SERVICE_START_NAME")) {
                            System.out.println("[BL-SVC] Preserving service account: " + line.trim());
                        }
                    }
                } finally {
                    // Runs even if reading fails, after try-with-resources has closed the Scanner;
                    // the exit code from waitFor is not used.
                    p.getErrorStream().close();
                    p.waitFor();
                }
            } catch (Exception e) {
                System.out.println("[BL-SVC] Could not read service account: " + e.getMessage());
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
