package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_958 extends Script {
  private boolean eval( final InstallerContext context, final InstallerScreen screen ) throws Exception {
    if ( context.isUnattended()){
    	
    	// Unattended installs skip the screen regardless of the variable.
    	return( false );
    }
    return InstallUtil.getBooleanVariable(context, "CUSTOMIZE_INSTALL");
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallerScreen) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
