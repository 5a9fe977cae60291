package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_952 extends Script {
  private boolean eval( final InstallerContext context, final InstallerScreen screen ) throws Exception {
    // Checked first, so no other condition is consulted when there is no user to see the screen.
    if ( context.isUnattended()){
    	
    	return( false );
    }
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallerScreen) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
