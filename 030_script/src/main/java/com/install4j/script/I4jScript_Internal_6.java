/*
 * True only when the uninstaller is not in console mode; evaluate casts four positional arguments,
 * calls eval and wraps its boolean.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_6 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, FormComponent thisComponent, FormEnvironment formEnvironment, JTextArea console) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Casts by position: context, component, form environment, text area; a mismatched type at
        // any index throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextArea)args[3]));
    }
}
