/*
 * Builds a file path by joining the installer variable "updaterDownloadLocation", the platform
 * file separator and the file name of the update descriptor entry stored in
 * "updateDescriptorEntry"; evaluate unpacks its parameter array, calls eval and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_69 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception {
    // An unset download location becomes the text "null", while a missing entry throws
    // NullPointerException; on Unix, "/tmp/dl" and "app.sh" give "/tmp/dl/app.sh".
    return (String.valueOf((Object) (context.getVariable("updaterDownloadLocation"))) + (File.separator)) + (((UpdateDescriptorEntry) (context.getVariable("updateDescriptorEntry"))).getFileName());
  }

  @Override
  protected Object evaluate(Object[] parameters) throws Exception {
    // The parameters must hold the context first and the action second, or the casts throw
    // ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], ((InstallAction) (parameters[1]))));
  }
}
