/*
 * Returns true only when the installer runs neither in console mode nor unattended; for example, a
 * non-console unattended run gives false.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17004 extends Script{
  private static final long serialVersionUID = 1L;
  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
      return !context.isConsole() && !context.isUnattended();}
  /**
   * evaluate expects an InstallerContext at params[0] and an InstallerScreen at params[1].
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.screens.InstallerScreen)params[1]));}
}
