package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

@SuppressWarnings("all")
public class I4jScript_Internal_953 extends Script {
  private void eval( final InstallerContext context, final InstallerScreen screen, final FormEnvironment formEnvironment ) throws Exception {
	  context.getWizardContext().setControlButtonText(ControlButtonType.NEXT, context.getMessage( "welcome.agree")); 
  }

  protected Object evaluate( final Object[] args ) throws Exception {
	  // The form environment argument is passed on but eval does not use it; the script result is
	  // always null.
	  eval(((InstallerContext) args[0]), ((InstallerScreen) args[1]), ((FormEnvironment) args[2]));
	    return null;
  }

  private static final long serialVersionUID = 1L;
}
