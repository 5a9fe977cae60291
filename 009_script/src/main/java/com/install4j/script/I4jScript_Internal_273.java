/*
 * Initialization script for the list component that makes sure files_list exists, creating an
 * empty ArrayList when the variable is null. It uses the same check as the screen-level
 * I4jScript_Internal_271, so whichever runs first creates the list and the other only logs.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;

import javax.swing.JList;

public class I4jScript_Internal_273 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, JList list) throws Exception {
        System.out.println("in list init");
        // Ensure files_list is initialized before the screen is displayed
        if (installerContext.getVariable("files_list") == null) {
            installerContext.setVariable("files_list", new ArrayList<String>());
            System.out.println("Initialized files_list before screen.");
        }else {
            System.out.println("files_list already exists.");
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (JList) arguments[3]);
        return null;
    }
}
