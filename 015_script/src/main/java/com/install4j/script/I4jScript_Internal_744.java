/*
 * Reports true when no update entry has been chosen, that is, when updateDescriptorEntry is null.
 * It is the exact negation of the non-null checks in this set, and evaluate passes only the
 * context.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_744 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception
    {
        if (context.getVariable("updateDescriptorEntry") == null) return true;
        else return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0]));
    }
}
