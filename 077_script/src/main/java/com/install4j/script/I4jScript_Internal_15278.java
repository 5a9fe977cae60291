/*
 * Screen script that resolves the chosen icon colour into the colorIcono variable and records, in
 * installationAlreadyExecuted, whether the installation directory already holds a .install4j
 * subdirectory. It always returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class I4jScript_Internal_15278 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {

        // Aspecto General
        Integer ddlColoresIcono = (Integer) context.getVariable("ddlColoresIcono");
        Object listColoresValues[] = (Object[]) context.getVariable("listColores");
        // Every element of listColores must be a String, and ddlColoresIcono is used as a direct
        // index, so it must lie within the list.
        String vec[] = Arrays.copyOf(listColoresValues, listColoresValues.length, String[].class);
        context.setVariable("colorIcono", vec[ddlColoresIcono]);

        String installationDir = (String) context.getVariable("sys.installationDir");
        boolean installationAlreadyExecuted = false;
        // An invalid path makes Paths.get throw, and the catch then records false; a missing
        // directory also gives false.
        try {
            installationAlreadyExecuted = Files.isDirectory(Paths.get(installationDir + "/.install4j"));
        } catch (Exception e) {
            installationAlreadyExecuted = false;
        }
        context.setVariable("installationAlreadyExecuted", installationAlreadyExecuted);

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {

        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]));
    }

}
