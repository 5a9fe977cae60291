/*
 * Action script that writes one progress line through InstallUtil.logUpdate and then reports
 * success.
 */
package com.install4j.script;

import nz.co.orion.hms2.install4j.handlers.InstallUtil;

/**
 * Script id: 38
 */
public class I4jScript_Internal_38 extends com.install4j.runtime.installer.helper.Script {

  private final static long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {

	  
	InstallUtil.logUpdate("Check Client Running Status Action.");
	
	return true;
  }

  /**
   * The args array is read by position, with the context first and the action second, and the
   * boolean from eval is boxed by PrimitiveWrapper.wrap.
   */
  protected Object evaluate(Object[] args) throws Exception {
    // args[0]: com.install4j.api.context.InstallerContext
    // args[1]: com.install4j.api.actions.InstallAction
    return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(
      (com.install4j.api.context.InstallerContext) args[0],
      (com.install4j.api.actions.InstallAction) args[1]));
  }

}
