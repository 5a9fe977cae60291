/*
 * Stores 30% of physical memory, in megabytes, as the installer variable "recMemory", capping the
 * base at 3 GB when the "32bit" variable is true.
 */
package com.install4j.script;

import com.install4j.api.SystemInfo;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_425 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
    long totalMemMb = Math.round(SystemInfo.getPhysicalMemory() / 1024 / 1024);
    // a 32-bit runtime cannot address more than about 3 GB
    if (context.getBooleanVariable("32bit") && totalMemMb > 3 * 1024) {
      totalMemMb = 3 * 1024;
    }
    // For example, 8192 MB gives 2458, while a 32-bit run caps the base at 3072 and gives 922.
    long recMb = Math.round(0.3 * totalMemMb);
    context.setVariable("recMemory", recMb);
  return true;
  }
  /**
   * Expects the context at index 0 and the action at index 1, and always returns true wrapped.
   */
  protected Object evaluate(final Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
  }
}
