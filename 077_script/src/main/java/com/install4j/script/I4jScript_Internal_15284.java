/*
 * Action condition that is true only when no update has been confirmed and the
 * createDesktopLinkAction variable is true; a confirmed update or a false createDesktopLinkAction
 * makes it false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15284 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        if (!context.getBooleanVariable("sys.confirmedUpdateInstallation") && context.getBooleanVariable("createDesktopLinkAction")) {
            return true;
        } else {
            return false;
        }

    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }

}
