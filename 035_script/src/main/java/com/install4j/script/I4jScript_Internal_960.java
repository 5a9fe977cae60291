package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

@SuppressWarnings("all")
public class I4jScript_Internal_960 extends Script {
  private void eval( final InstallerContext context, final InstallerScreen screen, final FormEnvironment formEnvironment ) throws Exception {
	  
	  InstallUtil.logInstallEvent(context, "INSTALL_ADVANCED" );
  }

  protected Object evaluate( final Object[] args ) throws Exception {
	  // The screen and form environment arguments are only passed along; the script result is
	  // always null.
	  eval(((InstallerContext) args[0]), ((InstallerScreen) args[1]), ((FormEnvironment) args[2]));
	    return null;
}

  private static final long serialVersionUID = 1L;
}
