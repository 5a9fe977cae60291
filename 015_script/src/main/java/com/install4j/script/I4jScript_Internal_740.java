/*
 * Returns the comment of the update entry held in updateDescriptorEntry. The variable must already
 * be set, since a null value throws on the method call. evaluate casts the context and action and
 * wraps the result.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_740 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        return ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getComment();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
