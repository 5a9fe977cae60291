/*
 * True only for interactive runs that are not campaign installs: the installer must not be
 * unattended and InstallUtil must not flag the context as a campaign.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1087 extends Script {
    private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext installerContext) throws Exception {
	    // Short-circuit evaluation means isCampaign is never called for unattended runs.
	    return !installerContext.isUnattended() && !InstallUtil.isCampaign(installerContext) ; 
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0]));
  }
}
