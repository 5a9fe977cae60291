package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_949 extends Script {
  private boolean eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  
	  // Runs before the VPN variable is read, so anything this check stores in the context is seen
	  // by the test below.
	  InstallUtil.vpnCheck( context );

	  // Any non-null value counts as present; the value's content is not checked here.
	  boolean  vpn = context.getVariable("VPN") != null;
	  
	  InstallationComponentSetup cs = context.getInstallationComponentById("VPN");

	  // A missing component is skipped rather than failing, so the action still returns true.
	  if ( cs != null ){
		  cs.setHidden( !vpn );
		  cs.setSelected( vpn );
	  }
	  
	  if ( vpn ){
		  // Only reached when the variable is set, so the cast receives a non-null value.
		  context.setVariable( "VPN_NAME",  InstallUtil.vpnIDtoName((String)context.getVariable("VPN")));
	  }
	  
	  boolean pp = context.getBooleanVariable("VPN_PP");

	  cs = context.getInstallationComponentById("VPNPP");

	  if ( cs != null ){
		  cs.setHidden( !pp );
		  cs.setSelected( pp );
	  }
	  
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
