/*
 * Publishes a text pane as context variable "ConsoleStatusFeedbackBox" without changing its
 * content or settings.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_225 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JTextPane swingComponent) throws Exception {
// This is set in every installer mode, since no console or unattended check surrounds it.
context.setVariable("ConsoleStatusFeedbackBox", swingComponent);

    }

    protected Object evaluate(Object[] args) throws Exception {
        // A non-JTextPane args[3] throws ClassCastException.
        eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]);
        return null;
    }
}
