/*
 * Installer script that makes the Swing text area handed to a form component read-only; evaluate
 * unpacks the arguments for eval and returns null.
 */
package com.install4j.script;

public class I4jScript_Internal_306 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JTextArea text) throws Exception {

        text.setEditable(false);
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Arguments must arrive in order context, component, form environment, text area, or the
        // casts throw ClassCastException.
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JTextArea) args[3]);
        return null;
    }
}
