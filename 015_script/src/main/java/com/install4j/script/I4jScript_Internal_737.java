/*
 * Reports whether an update entry has been chosen by testing the updateDescriptorEntry variable
 * for non-null. evaluate passes only the first argument, cast to the installer context.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_737 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception
    {
        if (context.getVariable("updateDescriptorEntry") != null) return true;
        else return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0]));
    }
}
