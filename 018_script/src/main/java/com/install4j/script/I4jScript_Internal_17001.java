/*
 * Reports whether the installer variable "sys.confirmedUpdateInstallation" is true, read with
 * getBooleanVariable; evaluate casts the context and action parameters and wraps eval's primitive
 * boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17001 extends Script{
  private static final long serialVersionUID = 1L;
  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      return context.getBooleanVariable("sys.confirmedUpdateInstallation");}
  /**
   * Fewer than two parameters throws ArrayIndexOutOfBoundsException before the variable is read.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
