/*
 * Install action script that hides the TuneUpLicenseLink component on the first TuneUpOfferScreen,
 * then logs a single TuneUp event whose name is built from installer variables. It returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.TuneUpOfferScreen;

public class I4jScript_Internal_563 extends Script
{
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext firstParameter, InstallAction secondParameter) throws Exception
	{
		try{
			// If this step fails, for example because the screen array is empty or the component
			// lookup gives null, the exception is printed and ignored, so the event below is still
			// logged.
			TuneUpOfferScreen s = (TuneUpOfferScreen)firstParameter.getScreens(TuneUpOfferScreen.class)[0];
			( s ).getFormEnvironment().getFormComponentById( "TuneUpLicenseLink").setVisible(false); 
		}catch( Exception e ){ e.printStackTrace(); }

		// Example: INSTALL_TUNEUP true, TUNEUP_WINDOWS true and TUNEUP_ITUNES false give
		// TUNEUP_ACCEPTED_WIN_WMP. If INSTALL_TUNEUP is false, the name stays TUNEUP_DECLINED with
		// no suffix.
		String tuneup_event = "TUNEUP_DECLINED";
		if( InstallUtil.getBooleanVariable(firstParameter, "INSTALL_TUNEUP") ) {

			tuneup_event = "TUNEUP_ACCEPTED";
			if( InstallUtil.getBooleanVariable(firstParameter, "TUNEUP_WINDOWS") ){
				
				if( InstallUtil.getBooleanVariable(firstParameter, "TUNEUP_ITUNES") ){ 
					tuneup_event += "_WIN_ITUNES";
				}else{ // WMP
					tuneup_event += "_WIN_WMP";
				}
				
			}else{ // OSX
				tuneup_event += "_OSX";
			}
		}
		
		InstallUtil.logInstallEvent(firstParameter, tuneup_event );
		return true;
	}

	protected Object evaluate(Object[] methodParameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
	}
}
