/*
 * Joins the download directory held in the context variable "updaterDownloadLocation" with the
 * update entry's file name, and returns that path wrapped for the script runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_32 extends Script {

  private static final long serialVersionUID = 1L;

  /**
   * Builds the full path of the downloaded update file.
   */
  private Object eval(InstallerContext context, InstallAction action) throws Exception {

    UpdateDescriptorEntry updateEntry = (UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry");
    // Plain concatenation with the platform separator, so a directory "/tmp" and file "app.sh"
    // give "/tmp/app.sh" on Unix.
    String path = context.getVariable("updaterDownloadLocation") + File.separator + updateEntry.getFileName();
    return path;
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    // The runtime passes the context first and the action second; the casts rely on that order.
    return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
  }


}
