/*
 * Returns true only when the installer is not running in console mode; of its four arguments only
 * the InstallerContext is read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_17088 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {

        boolean returnValue;
        returnValue = !context.isConsole();
        return returnValue;

    }

    protected Object evaluate(Object[] context) throws Exception {
        // evaluate expects four array elements in the order context, form component, form
        // environment, text area; each is cast before eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (FormComponent)context[1], (FormEnvironment)context[2], (JTextArea)context[3]));
    }

}
