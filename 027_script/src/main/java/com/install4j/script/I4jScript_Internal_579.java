/*
 * Computes a boolean condition for a screen. It returns true only when all of these hold: the
 * installer runs interactively, InstallUtil does not report a campaign install, the FCS offer is
 * allowed, the SPIGOT_FCS_AGREED variable is true, and both the image URL and the torrent URL are
 * non-null. evaluate unpacks the context and screen and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_579 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {

      if (context.isUnattended() || InstallUtil.isCampaign(context))
        return false;

      if (!SpigotManager.isSpigotFCSAllowed(context))
        return false;

      if (! InstallUtil.getBooleanVariable(context, "SPIGOT_FCS_AGREED"))
        return false;

      // Both lookups must succeed, and a null from either one makes the whole condition false.
      String fcsImageURL = SpigotManager.GCSImageURL(context);
      if (fcsImageURL == null)
        return false;

      String fcsTorrentURL = SpigotManager.GCSTorrentURL(context);
      if(fcsTorrentURL == null)
        return false;

      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // objArr holds the context at index 0 and the screen at index 1. The boolean is wrapped
        // with PrimitiveWrapper because evaluate returns an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) objArr[0], (InstallerScreen) objArr[1]));
    }
}
