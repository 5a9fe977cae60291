/*
 * Builds a condition for an uninstaller form component that holds only when the uninstaller is not
 * running in console mode.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_289 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea condition) throws Exception {
        // A console run gives false and a graphical run gives true.
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The four arguments are cast in position order, and a wrong type at any index throws
        // ClassCastException before eval runs.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
