/*
 * Form component condition with the same logic as I4jScript_Internal_17111: true whenever the
 * installer is not running in console mode.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_17126
extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Only the context is consulted. The form component, form environment and text area cast by
     * evaluate from slots 1 to 3 are ignored.
     */
    private boolean eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea jTextArea) throws Exception {
        return !installerContext.isConsole();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (FormComponent)((FormComponent)objectArray[1]), (FormEnvironment)((FormEnvironment)objectArray[2]), (JTextArea)((JTextArea)objectArray[3]))));
    }
}
