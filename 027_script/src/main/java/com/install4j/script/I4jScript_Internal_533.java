/*
 * Turns the numeric RET_ANDROID_OFFER result into logged install events, then clears the
 * AndroidOffer registry value. A missing result logs one failure event. Otherwise the number is
 * classified, and when the registry value is a String an extra event carrying it is logged. The
 * action returns true whatever was logged.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_533 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(final com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
    	if ( context.getVariable( "RET_ANDROID_OFFER" ) == null ){
    		
    		InstallUtil.logInstallEvent(context,"AO_FAILED_DL");
    		
    	}else{
    		
    		// Read before classifying so each branch can append it to an event name. A non-String
    		// value is skipped by those branches but is still deleted below.
    		Object id = com.install4j.api.windows.WinRegistry.getValue(com.install4j.api.windows.RegistryRoot.HKEY_CURRENT_USER,"Software\\Azureus","AndroidOffer");
    			
	    	// Assumes the variable holds a Number; any other type throws ClassCastException out of
	    	// the action. Example: 205 reaches the third branch and logs AO_ACCEPTED, then
	    	// AO_INSTALL_205.
	    	int ret = ((Number)context.getVariable( "RET_ANDROID_OFFER" )).intValue();
	    	
	    	// 0: installed, 100: declined, 200 and above: accepted with an install status, else failed
	    	if ( ret == 0 ){
	    		InstallUtil.logInstallEvent(context,"AO_ACCEPTED");
	    		InstallUtil.logInstallEvent(context,"AO_INSTALL_SUCCEEDED");
	    		
	    		if ( id instanceof String ){
	  
		    		InstallUtil.logInstallEvent(context,"AO_ACC_" + id);
	    		}
	    	}else if ( ret == 100 ){
	    		InstallUtil.logInstallEvent(context,"AO_DECLINED");
	    		
	    		if ( id instanceof String ){
	  
		    		InstallUtil.logInstallEvent(context,"AO_DEC_" + id);
	    		}
	    	}else if ( ret >= 200 ){
	    		InstallUtil.logInstallEvent(context,"AO_ACCEPTED");
	    		InstallUtil.logInstallEvent(context,"AO_INSTALL_" + ret);
	    		
	    		if ( id instanceof String ){
	  
		    		InstallUtil.logInstallEvent(context,"AO_ACC_" + id);
	    		}
	    	}else{
	    		// Negative values, 1 to 99 and 101 to 199 land here; for example, 50 logs
	    		// AO_FAILED_50.
	    		InstallUtil.logInstallEvent(context,"AO_FAILED_" + ret);
	    	}
    	
	    	// Deleted only when a value was read, so a later run finds nothing unless the value is
	    	// written again.
	    	if ( id != null ){
	    		
	    		com.install4j.api.windows.WinRegistry.deleteValue(com.install4j.api.windows.RegistryRoot.HKEY_CURRENT_USER,"Software\\Azureus","AndroidOffer");
	    	}
    	}

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
