/*
 * Decides whether a form component is shown. The evaluate entry point unpacks four parameters but
 * reads only the installer context, and returns the negation of the console-mode flag, wrapped as
 * an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_17007 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment env, JTextArea jta)
            throws Exception {
        // En modo consola no se muestra el componente.
        return !context.isConsole();
    }

    protected Object evaluate(Object[] params) throws Exception {
        // The casts fix the parameter order as context, component, form environment and text area,
        // so any other order throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextArea) params[3]));
    }

}
