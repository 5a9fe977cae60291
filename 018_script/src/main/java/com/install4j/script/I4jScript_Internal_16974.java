/*
 * Returns the constant 0, boxed to an Integer because eval is declared to return Object; evaluate
 * casts the two positional parameters and wraps the result.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_16974 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      return 0;}
  /**
   * An array with fewer than two elements makes this line throw ArrayIndexOutOfBoundsException.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
