/*
 * Builds the local update file path from the sys.updateStorageDir variable and the file name of
 * the UpdateDescriptorEntry in updateDescriptorEntry; evaluate feeds eval the context and action.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

/**
 * <p>Evaluates to the full local path of the update file.</p>
 */
public class I4jScript_Internal_891 extends Script {

  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context,InstallAction action)  throws Exception {
    // A value of another type in updateDescriptorEntry throws ClassCastException, and a missing
    // entry throws NullPointerException, so both must be set beforehand.
    return context.getVariable("sys.updateStorageDir") + File.separator + ((UpdateDescriptorEntry)(context.getVariable("updateDescriptorEntry"))).getFileName();
  }

  protected Object evaluate(Object[] params) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) params[0],(InstallAction)(params[1])));
  }
}
