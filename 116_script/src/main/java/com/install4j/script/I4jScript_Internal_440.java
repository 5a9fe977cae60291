/*
 * Sets a custom form button's text to the "ButtonUpdate" message only when the installer is
 * performing an update installation; otherwise the button is left unchanged.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_440 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.Context context, com.install4j.api.formcomponents.FormComponent formComponent, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final javax.swing.JButton customButton1) throws Exception {

        // The instanceof check guards the cast, so any context that is not an installer context
        // also returns early.
        if (!(context instanceof com.install4j.api.context.InstallerContext && ((com.install4j.api.context.InstallerContext)context).isUpdateInstallation())) {
            return;
        }
        
        customButton1.setText(context.getMessage("ButtonUpdate"));
    }

    protected Object evaluate(final Object[] params) throws Exception {
        // Expects the context, form component, form environment and button at indices 0 to 3.
        eval((com.install4j.api.context.Context)params[0],(com.install4j.api.formcomponents.FormComponent)params[1],(com.install4j.api.formcomponents.FormEnvironment)params[2],(javax.swing.JButton)params[3]);
        return null;
    }

}
