package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_968 extends Script {
  private boolean eval( final InstallerContext context ) throws Exception {
    // The checks short-circuit in order, so the campaign check and the variable lookup are skipped
    // in unattended mode.
    if (context.isUnattended()) {
      return false;
    }
    
    if ( InstallUtil.isCampaign( context )){
    	
    	return( false );
    }
    
    // The helper's name suggests it checks both installer and compiler variables, but that lookup
    // happens inside InstallUtil.
    return !InstallUtil.getBooleanInstallerOrCompilerVariable(context,
                                                              "DISABLE_OFFERS");
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }

  private static final long serialVersionUID = 1L;
}
