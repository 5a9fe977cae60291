/*
 * Disables a form component when the installer runs in console mode, reading the context and
 * component from the untyped argument array given to evaluate.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_580 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, JLabel label) throws Exception {
        // In GUI mode the component's enabled state is left unchanged.
        if (context.isConsole()) {
            component.setEnabled(false);
        }
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Arguments must arrive as context, component, environment, label.
        eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]);
        return null;
    }
}
