/*
 * Supplies a constant empty string as the script result, independent of both arguments; evaluate
 * unpacks the two positional parameters and wraps eval's value.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_16983 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      return "";}
  /**
   * Wrongly typed parameters raise ClassCastException before eval executes.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
