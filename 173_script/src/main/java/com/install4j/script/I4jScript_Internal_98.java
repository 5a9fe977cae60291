/*
 * Joins the updaterDownloadLocation installer variable, the platform file separator and the file
 * name of the updateDescriptorEntry variable into one path string, which evaluate returns.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

/**
 * Builds the file path of the update download from the download location and the update descriptor entry.
 */
public class I4jScript_Internal_98 extends Script {

  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {
    // For example, a location of /tmp/dl and a file name of app.exe give /tmp/dl/app.exe on Unix.
    return context.getVariable("updaterDownloadLocation")+File.separator+((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
  }

  @Override
  protected Object evaluate(Object[] parameters) throws Exception {
    // The parameter array must hold the InstallerContext first and the InstallAction second.
    return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
  }
}
