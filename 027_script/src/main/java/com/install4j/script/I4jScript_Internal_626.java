/*
 * Yields true only when the Integer variable connectConfiguration equals 0.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_626 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      // The value is unboxed before the comparison, so null throws NullPointerException and a
      // non-Integer value throws ClassCastException; for example, 1 returns false.
      if(((Integer) context.getVariable("connectConfiguration"))==0) return true;
      return false;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
