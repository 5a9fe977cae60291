/*
 * Condition script that returns true only when the installer is not in console mode. The boolean
 * is wrapped through PrimitiveWrapper so that evaluate can return it as an Object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

/**
 * Applies only outside console mode.
 */
public class I4jScript_Internal_228 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextPane warningLabel) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(Object[] params) throws Exception {
        // params must hold four entries in the order context, form component, form environment,
        // text pane, or the casts throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextPane) params[3]));
    }

}
