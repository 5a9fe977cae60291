/*
 * Screen script that calls InstallUtil.setupBasicAcceptDecline with the key TUNEUP. evaluate casts
 * its three arguments (context, screen and form environment), runs eval and returns null because
 * the script produces no value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_561 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(InstallerContext firstParameter, InstallerScreen secondParameter, FormEnvironment thirdParameter)
    throws Exception
  {
    InstallUtil.setupBasicAcceptDecline(firstParameter, "TUNEUP");
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1], (FormEnvironment)methodParameters[2]);
    return null;
  }
}
