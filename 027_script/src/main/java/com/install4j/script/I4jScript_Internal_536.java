/*
 * Condition script that is true only when the installer runs on Windows.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_536 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context) throws Exception
    {
        return Util.isWindows();
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        // args[0] is cast to InstallerContext before the check, so a wrong type throws even though
        // eval never reads the context.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
    }

}
