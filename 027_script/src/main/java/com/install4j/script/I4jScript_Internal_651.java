/*
 * Form component condition that returns the negation of the isHsqldb variable: false when it is
 * true, true otherwise. evaluate casts the context, form component, form environment and current
 * label from four parameters in that order. Only the context is read, and the boolean is boxed by
 * PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_651 extends Script {
    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea currentLabel) throws Exception {

        if (context.getBooleanVariable("isHsqldb")){
        return false;
        }
        return true;
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2], (JTextArea)parameters[3]));
    }

    private static final long serialVersionUID = 1L;
}
