/*
 * Builds the path of the downloaded update file from the updaterDownloadLocation variable, the
 * platform separator and the file name of the UpdateDescriptorEntry stored in
 * updateDescriptorEntry, then wraps it.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_92 extends Script
{
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // The cast throws ClassCastException if updateDescriptorEntry holds any other type.
    return String.valueOf(context.getVariable("updaterDownloadLocation")) + File.separator + ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    // Index 0 must be the InstallerContext and index 1 the InstallAction.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
