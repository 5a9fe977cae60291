/*
 * Builds a download file path by joining the installer variable "updaterDownloadLocation" and the
 * file name of the UpdateDescriptorEntry stored in "updateDescriptorEntry".
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_98 extends Script {

    private static final long serialVersionUID = 1L;

      private Object eval(InstallerContext context, InstallAction action) throws Exception {
          // With "/tmp/dl" and "app.sh" on Unix this gives "/tmp/dl/app.sh"; an unset location
          // becomes "null" in the string.
          return  context.getVariable("updaterDownloadLocation") + File.separator + ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName();
      }

    protected Object evaluate(Object[] params) throws Exception {
        // params must hold the context first and the action second, or the casts fail.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallAction) params[1]));
    }
}
