/*
 * Condition script for a form component with a text field; it always yields true and reads none of
 * its inputs.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_15268 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextField textField) throws Exception {
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Arguments arrive by position as context, component, form environment and text field, and
        // the boolean is boxed for the caller.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextField) args[3]));
    }

}
