/*
 * Sets the INSTALL_RAPTR installer variable from whether the RAPTR accept button was clicked, then
 * logs an accepted or declined event. evaluate unpacks the context and action from the argument
 * array, calls eval and wraps the boolean result for the runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_557 extends Script
{
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext firstParameter, InstallAction secondParameter) throws Exception
	{
		if( !InstallUtil.getBooleanVariable(firstParameter, "RAPTR_ACCEPT_BUTTON_CLICKED")){
			firstParameter.setVariable("INSTALL_RAPTR", new Boolean(false) );
		}else{
			firstParameter.setVariable("INSTALL_RAPTR", new Boolean(true) );
		}
		
		// The event name comes from INSTALL_RAPTR, which was just set above, so an unclicked
		// button gives RAPTR_DECLINED.
		String raptr_event = "RAPTR_DECLINED";
		if( InstallUtil.getBooleanVariable(firstParameter, "INSTALL_RAPTR") ){
				raptr_event = "RAPTR_ACCEPTED";
		}		
		InstallUtil.logInstallEvent(firstParameter, raptr_event );
		
		return true;
	}

	protected Object evaluate(Object[] methodParameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
	}
}
