/*
 * Condition script that allows offers only in an attended, non-campaign run whose DISABLE_OFFERS
 * flag is false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_535 extends Script
{

    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context) throws Exception
    {
        // An unattended or campaign run gives false before DISABLE_OFFERS is read; otherwise that
        // flag alone decides.
        return !(context.isUnattended() || InstallUtil.isCampaign(context))
                && !InstallUtil.getBooleanInstallerOrCompilerVariable(context, "DISABLE_OFFERS");
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
    }
}
