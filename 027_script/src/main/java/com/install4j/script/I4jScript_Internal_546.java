/*
 * Install action that lets the SPIGOT33 offer go ahead when SpigotManager allows it. Otherwise it
 * jumps to InstallationScreen or BeforeExit, depending on OFFERS_BEFORE_INSTALL.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_546 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
        // An early return leaves the normal screen order in place, so the offer screens that
        // follow are reached.
        if ( SpigotManager.isSpigot33OfferAllowed( context )){
         
        	return( true );
        }
        
    	// Same target choice as the plain skip action: InstallationScreen when offers precede
    	// installation, otherwise BeforeExit.
    	if ( InstallUtil.getBooleanCompilerVariable(context, "OFFERS_BEFORE_INSTALL")) {
            context.gotoScreen(context.getScreenById("InstallationScreen"));
        } else {
            context.gotoScreen(context.getScreenById("BeforeExit"));
        }

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }
}
