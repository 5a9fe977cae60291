/*
 * Appends an id=<installation id> line to installer.log in the dir.contents directory and
 * registers that file for removal at uninstall. Any Throwable is printed and ignored, and the
 * action always returns true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class I4jScript_Internal_1077 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        try {

            File dir_contents = (File) context.getVariable("dir.contents");

            // Read as a plain Object; a missing variable is written as id=null.
            Object installation_id = context.getVariable("vuze.installation_id");

            File installer_log = new File(dir_contents, "installer.log");

            // The second FileWriter argument appends, so earlier lines in an existing log are
            // kept.
            BufferedWriter buff = new BufferedWriter(new FileWriter(installer_log, true));

            String platform = "id=" + installation_id;

            buff.write(platform);

            buff.newLine();

            buff.flush();

            buff.close();

            // Registration comes after the write, so the uninstaller deletes the log only if
            // writing got this far.
            context.registerUninstallFile(installer_log);

        } catch (Throwable e) {

            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
