/*
 * Builds the display version of the chosen update: the entry's new version, plus ";build=" and the
 * updaterNewBuildid value when that variable is non-empty. updateDescriptorEntry must be set.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_738 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
  String base = ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getNewVersion();
  String buildId = (String) context.getVariable("updaterNewBuildid");
  // For example, version "10.2" with build id "B7" gives "10.2;build=B7"; a null or empty build id
  // returns "10.2" unchanged.
  if (buildId != null && !"".equals(buildId)) {
     return base + ";build=" + buildId;
   }
  else return base;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
