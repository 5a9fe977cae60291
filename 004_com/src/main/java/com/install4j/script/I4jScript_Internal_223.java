/*
 * Publishes a label as context variable "ConsoleStatusValidationIcon" and makes no other change to
 * it.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_223 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JLabel swingComponent) throws Exception {
// No mode check guards this, so the variable is set in console, unattended and graphical runs
// alike.
context.setVariable("ConsoleStatusValidationIcon", swingComponent);

    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]);
        // eval is void, so evaluate returns null.
        return null;
    }
}
