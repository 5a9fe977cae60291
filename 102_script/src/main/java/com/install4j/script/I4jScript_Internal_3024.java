/*
 * Decides whether a text area on a form is shown. It returns false when the installer runs in
 * console mode and true otherwise. The form arguments only match the framework's call shape and
 * play no part in the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_3024 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent _this, FormEnvironment formEnvironment, JTextArea formComponent) throws Exception {
        return !context.isConsole();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // The cast order mirrors the framework's input array: context, component, environment,
        // then the text area.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (FormComponent) inputValues[1], (FormEnvironment) inputValues[2], (JTextArea) inputValues[3]));
    }
}
