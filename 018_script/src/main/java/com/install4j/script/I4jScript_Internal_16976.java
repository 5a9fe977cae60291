/*
 * Returns an empty string on every call; evaluate expects an InstallerContext at params[0] and an
 * InstallAction at params[1] and hands eval's result to PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_16976 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      return "";}
  /**
   * A parameter array shorter than two elements throws ArrayIndexOutOfBoundsException before eval
   * is reached.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
