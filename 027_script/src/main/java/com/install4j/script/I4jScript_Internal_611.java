/*
 * Yields true only when both boolean variables isClusterEdition and isUpdate read false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_611 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
      // The checks run in order, and either true flag returns false at once, so isClusterEdition
      // true never reaches the isUpdate lookup.
      if(context.getBooleanVariable("isClusterEdition")) return false;
      if(context.getBooleanVariable("isUpdate")) return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
