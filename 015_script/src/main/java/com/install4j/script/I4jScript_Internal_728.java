/*
 * Runs the same "Controller" installation-type test with a form-component signature. evaluate
 * expects four arguments in this order: context, component, form environment and JCheckBox. It
 * casts each one before calling eval, so a different order fails with a ClassCastException.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_728 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JCheckBox checkBox) throws Exception
    {
        // Literal-first equals returns false rather than throwing when sys.installationTypeId is
        // unset.
        return "Controller".equals((String) context.getVariable("sys.installationTypeId"));
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JCheckBox)args[3]));
    }
}
