package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.RadiobuttonsComponent;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_959 extends Script {
  private void eval( final InstallerContext context, final InstallerScreen screen, final FormEnvironment formEnvironment ) throws Exception {
    
	  // Hidden before any other setup, so the user cannot cancel from this screen.
	  context.getWizardContext().setCancelButtonVisible( false );
	  	
	  ScreenEnvelope env = InstallUtil.getScreenEnvelope( context );

	  InstallUtil.setWizardColors( env );
	  
	 // The cast throws if the id names a different component type, and a null result throws on the
	 // next line.
	 RadiobuttonsComponent rbc = (RadiobuttonsComponent)formEnvironment.getFormComponentById("radioGroupUIMode");
	
	 // Index 1 is chosen only when getUI returns exactly "az2"; any other value selects index 0.
	 rbc.setInitiallySelectedIndex( InstallUtil.getUI().equals( "az2")?1:0 );

  }

  protected Object evaluate( final Object[] args ) throws Exception {
	  eval(((InstallerContext) args[0]), ((InstallerScreen) args[1]), ((FormEnvironment) args[2]));
	    return null;
}

  private static final long serialVersionUID = 1L;
}
