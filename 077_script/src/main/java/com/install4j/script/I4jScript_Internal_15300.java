/*
 * Condition script that is true only on Windows. It ignores the context and action it receives.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_15300 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        return Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        // Casts the two positional arguments and boxes the result as an Object for the Script base
        // class.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
