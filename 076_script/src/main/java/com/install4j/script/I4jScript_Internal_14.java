/*
 * Reports, for an installer form component, whether the installer is running outside console mode,
 * and returns the answer as a wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_14 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea getComp) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(Object[] objs) throws Exception {
        // Arguments must arrive in the order context, component, environment, text area; an
        // element of the wrong type throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) objs[0], (FormComponent) objs[1], (FormEnvironment) objs[2], (JTextArea) objs[3]));
    }
}
