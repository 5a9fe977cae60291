package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

@SuppressWarnings("all")
public class I4jScript_Internal_966 extends Script {
  private void eval( final InstallerContext context, final InstallerScreen screen, final FormEnvironment formEnvironment ) throws Exception {
    
      context.getWizardContext().setCancelButtonVisible(false);
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    eval((InstallerContext) args[0], ((InstallerScreen) args[1]), ((FormEnvironment) args[2]));
    // The screen and form environment arguments are unused, and the script always returns null.
    return null;
  }

  private static final long serialVersionUID = 1L;
}
