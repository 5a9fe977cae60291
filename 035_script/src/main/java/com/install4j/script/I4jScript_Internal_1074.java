/*
 * Checks whether the main directory held in dir.main can be created and written. It records the
 * outcome through InstallUtil.logInstallEvent as an event code. Every path, including exceptions,
 * ends by returning true, so this check never fails the install.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1074 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        try {

            File dir_main = (File) context.getVariable("dir.main");

            // Creates the directory and registers it for removal only if this install made it. If
            // dir.main is null, this call or the exists check below throws into the catch.
            context.installDirectory(dir_main, com.install4j.api.context.UninstallMode.IF_CREATED);

            if (dir_main.exists()) {

                // Creating and deleting an empty file tests write access. The boolean results are
                // not checked, so only a thrown exception moves the outcome away from SDIR_OK.
                File testFile = new File(dir_main, "empty.txt");

                testFile.createNewFile();

                testFile.delete();

                com.calremex.install4j.InstallUtil.logInstallEvent(context, "SDIR_OK");

            } else {

                // Counts how many levels up the nearest existing ancestor sits. Example: /a/b/c
                // and /a/b missing and /a present gives 2. With no existing ancestor the loop
                // stops at null, having counted every level.
                int num = 0;

                while (dir_main != null && !dir_main.exists()) {

                    dir_main = dir_main.getParentFile();

                    num++;
                }

                com.calremex.install4j.InstallUtil.logInstallEvent(context, "SDIR_FAIL_NOEXIST_" + num);
            }
        } catch (Throwable e) {

            // The exception's simple class name forms the code, for example SDIR_FAIL_IOException.
            com.calremex.install4j.InstallUtil.logInstallEvent(context, "SDIR_FAIL_" + e.getClass()
                    .getSimpleName());
        }

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
