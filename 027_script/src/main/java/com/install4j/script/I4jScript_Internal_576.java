/*
 * Logs the outcome of the Spigot content offer. When SpigotManager allows the offer, it logs
 * CONTENT_OFFER_ACCEPTED or CONTENT_OFFER_DECLINED (chosen by SPIGOT_FCS_AGREED), followed by a
 * colon and the FCSId. When the offer is not allowed, nothing is logged. It returns true in every
 * case.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_576 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
    
    if( SpigotManager.isSpigotFCSAllowed( firstParameter ) ){
    	if( InstallUtil.getBooleanVariable(firstParameter, "SPIGOT_FCS_AGREED" ) ){
    		InstallUtil.logInstallEvent( firstParameter, "CONTENT_OFFER_ACCEPTED:" + SpigotManager.FCSId( firstParameter ) );
    		
    	}else{
    		InstallUtil.logInstallEvent( firstParameter, "CONTENT_OFFER_DECLINED:" + SpigotManager.FCSId( firstParameter ) );
    		
    	}
    }
	
	return true;
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
