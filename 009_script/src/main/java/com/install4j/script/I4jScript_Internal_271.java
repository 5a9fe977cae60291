/*
 * Before the screen is shown, creates an empty ArrayList for files_list if the variable is unset,
 * so that the add and remove scripts find a list. An existing value of any type is left untouched,
 * so entries added earlier survive a return to this screen.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;

public class I4jScript_Internal_271 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        // Ensure files_list is initialized before the screen is displayed
        if (installerContext.getVariable("files_list") == null) {
            installerContext.setVariable("files_list", new ArrayList<String>());
            System.out.println("Initialized files_list before screen.");
        }else {
            System.out.println("files_list already exists.");
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
