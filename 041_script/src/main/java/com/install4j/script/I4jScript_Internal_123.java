/*
 * Joins the updaterDownloadLocation variable, the platform file separator and the file name of the
 * entry in updateDescriptorEntry into one path string, which evaluate returns wrapped by
 * PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_123 extends Script
{
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // String.valueOf turns a null location into the text "null" instead of failing.
    return String.valueOf(context.getVariable("updaterDownloadLocation")) + File.separator + ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    // The argument array must hold the context first and the action second, or the casts throw.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
