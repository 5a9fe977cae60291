/*
 * Returns the installer variable "createDesktopLinkAction" unchanged, read in eval and reached
 * through evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_84 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        return context.getBooleanVariable("createDesktopLinkAction");
    }



    /**
     * The boolean from eval goes through PrimitiveWrapper.wrap because evaluate must return an
     * Object; args[0] and args[1] are cast in that order.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
