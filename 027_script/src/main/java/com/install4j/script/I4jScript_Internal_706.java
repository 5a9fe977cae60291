/*
 * Decides a yes/no condition for an installer form component: true unless the installer runs in
 * console mode or the variable "serverInstall" reads as true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_706 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JLabel instructionLabel) throws Exception {
        // Only the context is consulted; the other parameters exist to match the argument layout
        // that evaluate unpacks.
        return !(context.isConsole() || context.getBooleanVariable("serverInstall"));
    }

    /**
     * Expects the arguments in fixed order: context, form component, form environment, label. A
     * different order fails the casts, and the boolean result is boxed through
     * PrimitiveWrapper.wrap.
     */
    protected Object evaluate(Object[] os) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) os[0], (FormComponent) os[1], (FormEnvironment) os[2], (JLabel) os[3]));
    }
}
