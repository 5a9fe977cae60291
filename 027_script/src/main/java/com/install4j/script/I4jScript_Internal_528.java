/*
 * Decides whether the android offer may be shown. A true DISABLE_CONTENT variable, unattended mode
 * or a campaign install each rule it out at once; otherwise the offer needs Windows, an IE version
 * of at least 9.0 and InstallUtil.isOfferAllowed2 for android.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_528 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context) throws Exception {
         if ( InstallUtil.getBooleanInstallerOrCompilerVariable( context, "DISABLE_CONTENT" ) ) { return false; }
         if ( context.isUnattended() || InstallUtil.isCampaign(context)) { return false; }
        
        // The && chain stops at the first false test, so on Windows with IE 8.0 the result is
        // false and isOfferAllowed2 is never called.
        boolean result = Util.isWindows() && InstallUtil.getIEVersion() >= 9.0f && InstallUtil.isOfferAllowed2(context, "android", false);

        if ( !result )
        {
            // getIEVersion is called again here even when the failing test was the Windows check.
            Util.logInfo(null, "android: IE=" + InstallUtil.getIEVersion() );
        }
        
        return result;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0]));
    }
}
