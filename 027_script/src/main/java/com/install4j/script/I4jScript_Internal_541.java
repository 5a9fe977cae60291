/*
 * Condition script that is true only when the INSTALL_MPL and VUZE_INSTALLED flags are both true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_541 extends Script
{

    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception
    {
        // The && short-circuits: VUZE_INSTALLED is read only when INSTALL_MPL is true.
        if (InstallUtil.getBooleanVariable(context, "INSTALL_MPL") && InstallUtil.getBooleanVariable(context, "VUZE_INSTALLED"))
        {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
