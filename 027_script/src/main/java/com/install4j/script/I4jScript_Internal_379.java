/*
 * Condition script that returns, boxed, the value of the install4j system variable
 * sys.confirmedUpdateInstallation; it does not read the form component, form environment or text
 * area it receives.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_379 extends Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final FormComponent formComponent, final FormEnvironment formEnv, final JTextArea component) throws Exception {
        return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(final Object[] array) throws Exception {
        // Arguments are cast by position: context, form component, form environment, then text
        // area.
        return PrimitiveWrapper.wrap(eval((InstallerContext)array[0], (FormComponent)array[1], (FormEnvironment)array[2], (JTextArea)array[3]));
    }
}
