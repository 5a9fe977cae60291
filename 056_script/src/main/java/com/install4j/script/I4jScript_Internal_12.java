/*
 * Tests the system property "all", yielding false when unset or negative-looking and true
 * otherwise; evaluate passes context and action into eval and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // Only "0" is matched exactly, so "No" gives false while "yes", "1" or " 0" give true.
    String all = System.getProperty( "all" );
    // unset, or a value starting with "f"/"n", or "0", counts as false
    if ( all == null || ( all.toLowerCase().startsWith( "f" ) || all.toLowerCase().startsWith( "n" ) || all.equals( "0" ) ) )
      return false;
    else
      return true;
  }

  protected Object evaluate(Object[] params) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)params[0], (InstallAction)params[1]));
  }

}
