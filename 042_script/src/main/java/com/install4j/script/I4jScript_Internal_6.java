/*
 * Returns true only while the installer context's boolean variable sys.confirmedUpdateInstallation
 * is false. evaluate unpacks the parameter array into typed arguments, calls eval and boxes the
 * result through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_6 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextField component) throws Exception {
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        // Expects context, form component, form environment and text field at indexes 0 to 3; a
        // mismatched type throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (FormComponent) parameters[1], (FormEnvironment) parameters[2], (JTextField) parameters[3]));
    }
}
