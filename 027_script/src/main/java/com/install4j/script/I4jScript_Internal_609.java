/*
 * Yields true when the installer variable restServicePort holds any non-null value, and false when
 * it is absent or null.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_609 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
      if(context.getVariable("restServicePort")==null) return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        // The boolean from eval is handed to PrimitiveWrapper.wrap so that evaluate can return it
        // as an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
