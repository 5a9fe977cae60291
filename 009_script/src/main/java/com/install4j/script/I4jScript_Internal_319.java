/*
 * Returns true unless the uninstaller is running in console mode, so the result depends only on
 * the context; the form component, environment and text area passed in are not used.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_319 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final UninstallerContext context, final FormComponent formComponent, final FormEnvironment environment, final JTextArea textArea) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        // Index 0 must be an uninstaller context, not an installer one, or the cast fails.
        return PrimitiveWrapper.wrap(this.eval((UninstallerContext) objects[0], (FormComponent) objects[1], (FormEnvironment) objects[2], (JTextArea) objects[3]));
    }
}
