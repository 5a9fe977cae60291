/*
 * Negation of I4jScript_Internal_17123: true when updaterDownloadFile does not end in .dmg.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17125
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        String downoad = (String)installerContext.getVariable("updaterDownloadFile");
        // Case-sensitive: update.exe gives true and update.dmg gives false. A null variable throws
        // NullPointerException rather than returning true.
        return !downoad.endsWith(".dmg");
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]))));
    }
}
