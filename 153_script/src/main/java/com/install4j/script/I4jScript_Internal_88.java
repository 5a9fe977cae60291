/*
 * Returns true only when the uninstaller is not running unattended, with the same shape as the
 * installer checks but typed for UninstallerContext and UninstallAction.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_88 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, com.install4j.api.actions.UninstallAction action) throws Exception {
        return !context.isUnattended();
    }



    /**
     * Arguments must arrive as UninstallerContext and then UninstallAction, so passing installer
     * types here fails the casts.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((UninstallerContext) args[0], (com.install4j.api.actions.UninstallAction) args[1]));
    }

}
