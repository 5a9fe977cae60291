package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_950 extends Script {
  private boolean eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  
	  boolean  xm = InstallUtil.hasUserPlugin(context, "xmwebui" );
	 
	  InstallationComponentSetup cs = context.getInstallationComponentById("plugin_xmwebui");

	  // When the component id is not defined, the check result is discarded and the action still
	  // returns true.
	  if ( cs != null ){
		  cs.setHidden( !xm );
		  cs.setSelected( xm );
	  }
	  
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
