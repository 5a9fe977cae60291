/*
 * Returns the chosen update entry's file size in readable form via getFileSizeVerbose. The
 * updateDescriptorEntry variable must hold an UpdateDescriptorEntry: a null value makes the method
 * call throw, and any other type fails the cast.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_739 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        return ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileSizeVerbose();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
