/*
 * Installer script condition that evaluates to true when a process listing contains "firefox", and
 * shows no message either way.
 */
package com.install4j.script;

import Check.Application.CheckApplication;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_44 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        // Only the result 1 counts as running. A listing that cannot be started or read returns 0
        // and so yields false.
        if (CheckApplication.checkIfRunning("firefox") == 1) {
            return true;
        }
        return false;
    }

    // script invocation
    protected Object evaluate(Object[] scriptParameters) throws Exception {
        // The casts assume index 0 is the context, 1 the form component, 2 the form environment
        // and 3 the text area.
        return PrimitiveWrapper.wrap(eval((InstallerContext) scriptParameters[0], (FormComponent) scriptParameters[1], (FormEnvironment) scriptParameters[2], (JTextArea) scriptParameters[3]));
    }
}
