/*
 * Reads which account an existing Windows service named blservice runs under, and preselects the
 * matching service account choice in installer variables. It runs the Windows sc qc command and
 * scans the output for the SERVICE_START_NAME line. It then maps that account to
 * service_account_type and service_account_user: the three built-in accounts all become "Local
 * System" with an empty user, and any other account becomes "Custom account..." with the account
 * name as the user. When no such line appears, as before the service exists, both variables keep
 * their earlier values. Every path, including an exception, returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Scanner;

public class I4jScript_Internal_257 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        System.out.println("[BL-SVC CP1] action 229 fired (startup, unconditional)");
        try {
            // check if blservice is registered with windows service control manager
            Process process = Runtime.getRuntime().exec(new String[]{
                    "sc", "qc", "blservice"
            });
            Scanner jscanner = new Scanner(process.getInputStream());
            String serviceAccount = null;
            StringBuilder allLines = new StringBuilder();
            while (jscanner.hasNextLine()) {
                String line = jscanner.nextLine();
                // Every line read is kept, joined by "|", only so that the raw output can be
                // logged when no account line turns up.
                allLines.append(line).append("|");
                if (line.contains("SERVICE_START_NAME")) {
                    // The account is the text after the first colon, so "SERVICE_START_NAME :
                    // LocalSystem" yields "LocalSystem". A line without a colon gives indexOf -1,
                    // plus 1 is 0, so the whole trimmed line is taken.
                    serviceAccount = line.substring(line.indexOf(':') + 1).trim();
                    System.out.println("[BL-SVC CP1] matched line: [" + line.trim() + "]");
                    System.out.println("[BL-SVC CP1] extracted account: [" + serviceAccount + "]");
                    break;
                }
            }
            jscanner.close();
            // waitFor must complete before exitValue, which throws IllegalThreadStateException
            // while the process is still running.
            process.waitFor();
            System.out.println("[BL-SVC CP1] sc qc exit code: " + process.exitValue());
            if (serviceAccount != null) {
                // Matching ignores case, so "localsystem" also takes this branch.
                if ("LocalSystem".equalsIgnoreCase(serviceAccount)) {
                    installerContext.setVariable("service_account_type", "Local System");
                    installerContext.setVariable("service_account_user", "");
                    System.out.println("[BL-SVC CP1] set type=Local System, user=(empty)");
                } else if ("NT AUTHORITY\\LocalService".equalsIgnoreCase(serviceAccount)) {
                    // Local Service is no longer offered in the dropdown, so it is
                    // mapped to Local System.
                    installerContext.setVariable("service_account_type", "Local System");
                    installerContext.setVariable("service_account_user", "");
                    System.out.println("[BL-SVC CP1] detected NT AUTHORITY\\LocalService, mapped to Local System (Local Service no longer offered)");
                } else if ("NT AUTHORITY\\NetworkService".equalsIgnoreCase(serviceAccount)) {
                    installerContext.setVariable("service_account_type", "Local System");
                    installerContext.setVariable("service_account_user", "");
                    System.out.println("[BL-SVC CP1] detected NT AUTHORITY\\NetworkService, mapped to Local System (Network Service no longer offered)");
                } else {
                    // Any account other than the three built-in ones is copied unchanged into the
                    // user variable, so the user field starts filled with it.
                    installerContext.setVariable("service_account_type", "Custom account...");
                    installerContext.setVariable("service_account_user", serviceAccount);
                    System.out.println("[BL-SVC CP1] set type=Custom account..., user=[" + serviceAccount + "]");
                }
            } else {
                System.out.println("[BL-SVC CP1] SERVICE_START_NAME not found (expected on fresh install -- service not yet registered). Raw sc qc output: " + allLines.toString());
            }
        } catch (Exception ex) {
            // Any failure, such as sc not being available, is only logged, and the method still
            // returns true.
            System.out.println("[BL-SVC CP1] exception: " + ex.getClass().getName() + ": " + ex.getMessage());
        }
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
