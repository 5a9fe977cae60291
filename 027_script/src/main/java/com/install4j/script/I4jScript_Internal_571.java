/*
 * Condition script that returns false when DISABLE_CONTENT or DISABLE_OFFERS is set as an
 * installer or compiler variable, or when the install is unattended or InstallUtil.isCampaign
 * reports true. Otherwise it returns true. The checks run in that order and stop at the first true
 * one.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_571 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter)
    throws Exception
  {
	if (InstallUtil.getBooleanInstallerOrCompilerVariable(firstParameter, "DISABLE_CONTENT") ||
         InstallUtil.getBooleanInstallerOrCompilerVariable(firstParameter, "DISABLE_OFFERS")) {
          return false;             
	}

	if (firstParameter.isUnattended() || InstallUtil.isCampaign(firstParameter)) {
          return false;
	}
	return true;

  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0]));
  }
}
