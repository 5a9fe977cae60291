package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_957 extends Script {
  private boolean eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  	// Read through InstallUtil, so the result depends on how that helper treats unset or
	  	// non-boolean values.
	  	return( !InstallUtil.getBooleanVariable(context, "CUSTOMIZE_INSTALL"));
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
