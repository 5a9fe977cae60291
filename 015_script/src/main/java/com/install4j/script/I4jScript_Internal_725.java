/*
 * Tells whether the chosen installation type is "Controller" by reading the sys.installationTypeId
 * variable from the installer context. evaluate casts the first two arguments and wraps the
 * boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_725 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        // Calling equals on the literal means an unset variable yields false instead of throwing.
        return "Controller".equals((String) context.getVariable("sys.installationTypeId"));
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
