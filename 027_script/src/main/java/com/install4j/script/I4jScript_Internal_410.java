/*
 * Decides whether a port text field applies: true when portChoice is custom, or when the installer
 * runs unattended or in console mode, where the condition of the radio button scripts is false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_410 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextField jcomponent) throws Exception {
        // For example, an interactive graphical run with portChoice default returns false, and the
        // same run after choosing custom returns true.
        return ("custom".equals(context.getVariable("portChoice")) || context.isUnattended() || context.isConsole()) ? true : false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (JTextField) args[3]
                )
        );
    }
}
