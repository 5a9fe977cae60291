/*
 * Passes the installer variable launch.application through unchanged as the boolean result for a
 * form component whose internal component is a JCheckBox.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_513 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment screenEnvironment, JCheckBox internalComponent) throws Exception {
return context.getBooleanVariable("launch.application");
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args must hold the context, form component, form environment and check box at indexes 0
        // to 3, in that order. Only the context is read. The boolean is wrapped to fit the Object
        // return type.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]));
    }
}
