/*
 * Decides whether offers may be shown. Unattended or campaign installs get false. When offers are
 * not shown before install, or are disabled, the answer follows the Spigot FCS check; otherwise it
 * is true. evaluate casts params[0] and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_485 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
    	// Checked first, so these installs never reach the offer settings below.
    	if ( 
    			context.isUnattended() ||
    			InstallUtil.isCampaign( context )) {
    		return false;
    	}
    	
    		// offers not shown before install, or disabled:
    	    // only allowed if the Spigot FCS offer is allowed

    	if ( 
    			!InstallUtil.getBooleanCompilerVariable( context, "OFFERS_BEFORE_INSTALL") ||
    			InstallUtil.getBooleanInstallerOrCompilerVariable( context, "DISABLE_OFFERS" )) {
    		
    		if ( SpigotManager.isSpigotFCSAllowed( context )){
    			
    			return true;
    		}
    				
    		return false;
    	}
    	return true;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0]));
    }
}
