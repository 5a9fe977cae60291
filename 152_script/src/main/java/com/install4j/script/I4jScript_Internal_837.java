package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

/**
 * Returns true whenever the uninstaller is not in console mode. Unlike the installer scripts, slot
 * 0 must hold an UninstallerContext. The form component, form environment and JTextArea in slots 1
 * to 3 are cast but not read.
 */
public class I4jScript_Internal_837 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironmentImpl, JTextArea textArea) throws Exception {
            return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        // Passing an InstallerContext that is not an UninstallerContext fails this cast with
        // ClassCastException.
        return PrimitiveWrapper.wrap((boolean) eval((UninstallerContext) values[0], (FormComponent) values[1], (FormEnvironment) values[2], (JTextArea) values[3]));
    }
}
