/*
 * Stops a running manager process and then deletes six fixed subdirectories under the installation
 * directory. The evaluate entry point unpacks the installer context and action from its argument
 * array and wraps the boolean from eval. The kill step runs first, so files that process holds
 * open can then be removed; failures of the kill step are only printed. Deletion builds a
 * pre-order list of each tree with an explicit stack, then reverses it so that every entry comes
 * before the directory that holds it. eval returns true on every path that does not throw.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Stops blmanager and removes the library and extension directories of prior versions.
 */
public class I4jScript_Internal_279 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

        // 1. Kill any running blmanager process
        boolean isWindows = System.getProperty("os.name").toLowerCase().contains("win");
        try {
            String[] killCmd = isWindows
                    ? new String[]{"taskkill", "/f", "/im", "blmanager.exe"}
                    : new String[]{"pkill", "-f", "blmanager"};
            // waitFor blocks until the kill command exits, and its exit code is ignored, so a
            // process that was not running does not stop the script.
            Runtime.getRuntime().exec(killCmd).waitFor();
            // The one-second pause gives the killed process time to release its files before the
            // deletions below.
            Thread.sleep(1000);
            System.out.println("blmanager terminated.");
        } catch (Exception e) {
            // Any exception from starting or waiting on the command, including a missing
            // executable or an interrupt, is printed, and the cleanup still runs.
            System.out.println("Note: " + e.getMessage());
        }

        // 2. Remove all jars from prior versions
        String[] cleanupDirs = {
                "manager-lib", "cli-lib", "client-lib",
                "server-lib", "extensions", "public_api_html/lib"
        };

        File installDirBL = context.getInstallationDirectory();
        // Each name is resolved under the installation directory; "public_api_html/lib" is nested,
        // so only its lib folder is removed and public_api_html itself stays.
        for (String dir : cleanupDirs) {
            File target = new File(installDirBL, dir);
            if (target.exists()) {
                // Iterative traversal; reversed so children are deleted before their parents
                Deque<File> stack = new ArrayDeque<>();
                List<File> postOrder = new ArrayList<>();
                stack.push(target);
                while (!stack.isEmpty()) {
                    File f = stack.pop();
                    postOrder.add(f);
                    // listFiles gives null for a plain file or an unreadable directory, so such
                    // entries are kept as leaves and not expanded.
                    File[] children = f.listFiles();
                    if (children != null) {
                        for (File child : children) stack.push(child);
                    }
                }
                // Example: target A holds file b and folder C, and C holds file d; the list may be
                // A, C, d, b, and reversed it is b, d, C, A, so each directory is empty when its
                // turn comes.
                Collections.reverse(postOrder);
                for (File f : postOrder) {
                    // The result of delete is not checked, so the "Removed" message is printed
                    // whatever happened to individual entries.
                    f.delete();
                }
                System.out.println("Removed: " + dir);
            } else {
                System.out.println("Skipped (not found): " + dir);
            }
        }
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The context is expected at index 0 and the action at index 1; PrimitiveWrapper boxes
        // eval's boolean for the caller.
        InstallerContext context = (InstallerContext) args[0];
        InstallAction action = (InstallAction) args[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }
}
