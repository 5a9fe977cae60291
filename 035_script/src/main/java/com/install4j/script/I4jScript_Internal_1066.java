/*
 * Creates a downloads folder inside the user's documents folder on Windows and macOS and does
 * nothing on other platforms. Each folder is registered with UninstallMode.IF_CREATED. Any
 * exception is printed and ignored, and the action always returns true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1066 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        try {
            if (com.install4j.api.Util.isWindows()) {

                // On Windows the documents path comes from the installer variable sys.docsDir.
                String docsDir = (String) context.getVariable("sys.docsDir");

                // Without a documents directory no folder is created and the action still
                // succeeds.
                if (docsDir != null) {

                    context.installDirectory(new File(docsDir, "Vuze Downloads"),
                            com.install4j.api.context.UninstallMode.IF_CREATED);
                }
            } else if (com.install4j.api.Util.isMacOS()) {

                // On macOS the path is built from the user.home system property plus Documents,
                // not from an installer variable.
                File docsDir = new File(System.getProperty("user.home"), "Documents");

                context.installDirectory(new File(docsDir, "Vuze Downloads"),
                        com.install4j.api.context.UninstallMode.IF_CREATED);
            }

        } catch (Exception e) {

            // Errors are only printed; execution falls through to return true, so a failed folder
            // never stops the install.
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
