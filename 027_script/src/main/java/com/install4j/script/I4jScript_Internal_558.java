/*
 * Condition script that returns true only when both the INSTALL_RAPTR and VUZE_INSTALLED installer
 * variables are true, and false in every other case. evaluate casts the first argument to the
 * context and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_558 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter)
    throws Exception
  {
    if( InstallUtil.getBooleanVariable( firstParameter, "INSTALL_RAPTR")){
    	if( InstallUtil.getBooleanVariable( firstParameter, "VUZE_INSTALLED")){
    		return true;
    	}
    }

    return false;
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0]));
  }
}
