/*
 * Condition script that is true when Util.isAdminGroup reports that the current user belongs to
 * the administrators group.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_543 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        return Util.isAdminGroup();
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        // Both arguments are cast even though eval uses neither of them.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }

}
