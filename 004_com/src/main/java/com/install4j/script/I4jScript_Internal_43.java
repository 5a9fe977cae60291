/*
 * Sets up shared state for the installer: on Windows it stores the library name ServiceManager.dll
 * in the installer variable dll.name, then hands the context to InstallUtil through a static call.
 */
package com.install4j.script;

import com.install4j.api.Util;

import nz.co.orion.hms2.install4j.handlers.InstallUtil;

/**
 * Script id: 43
 */
public class I4jScript_Internal_43 extends com.install4j.runtime.installer.helper.Script {

  private final static long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {

		// On other systems this script leaves dll.name unchanged, so any earlier value stays.
		if (Util.isWindows()) {
			context.setVariable("dll.name", "ServiceManager.dll");
		}

		// Hand the installer context over to InstallUtil.
		InstallUtil.setInstallerContext(context);
  }

  protected Object evaluate(Object[] args) throws Exception {
    // args[0]: com.install4j.api.context.InstallerContext
    // args[1]: com.install4j.api.screens.InstallerScreen
    // args[2]: com.install4j.api.formcomponents.FormEnvironment
    eval(
      (com.install4j.api.context.InstallerContext) args[0],
      (com.install4j.api.screens.InstallerScreen) args[1],
      (com.install4j.api.formcomponents.FormEnvironment) args[2]);
    // eval returns nothing, so the script yields null rather than a wrapped result.
    return null;
  }

}
