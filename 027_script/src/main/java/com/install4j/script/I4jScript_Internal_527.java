/*
 * Records the PLUGIN_XMWEBUI_INSTALLED install event through InstallUtil.logInstallEvent and then
 * reports true to the runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_527 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
         // The result does not depend on this call, but an exception thrown by logging propagates
         // out of evaluate, so true is returned only after the call completes.
         InstallUtil.logInstallEvent( context, "PLUGIN_XMWEBUI_INSTALLED" );
        
        return true;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0], (InstallAction) params[1]));
    }
}
