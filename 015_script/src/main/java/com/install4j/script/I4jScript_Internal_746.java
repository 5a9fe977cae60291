/*
 * Advances the installer wizard by one screen when run from a form component. evaluate casts the
 * context, component and form environment, then returns null because eval produces no value.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_746 extends Script
{
    private final static long serialVersionUID = 1;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception
    {
        context.goForward(1, false, false);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]);
        return null;
    }
}
