/*
 * Condition script that is true only when the OFFERS_BEFORE_INSTALL compiler flag and the
 * DISABLE_OFFERS flag are both false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_534 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context) throws Exception
    {
        // The OR short-circuits: when OFFERS_BEFORE_INSTALL is true, DISABLE_OFFERS is never
        // looked up and the result is false.
        return !(InstallUtil.getBooleanCompilerVariable(context, "OFFERS_BEFORE_INSTALL") || InstallUtil.getBooleanInstallerOrCompilerVariable(context, "DISABLE_OFFERS"));
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
    }
}
