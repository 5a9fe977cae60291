/*
 * Install action that jumps past the offer screens. It goes to InstallationScreen when offers come
 * before installation, and otherwise to BeforeExit.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_545 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
    	// The compiler flag fixes the target at build time. Both screen ids must exist, because
    	// getScreenById is passed straight to gotoScreen.
    	if ( InstallUtil.getBooleanCompilerVariable(context, "OFFERS_BEFORE_INSTALL")) {
            context.gotoScreen(context.getScreenById("InstallationScreen"));
        } else {
            context.gotoScreen(context.getScreenById("BeforeExit"));
        }

        // Returns true after either jump.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }

}
