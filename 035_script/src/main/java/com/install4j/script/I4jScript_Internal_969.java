package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_969 extends Script {
  private boolean eval(final InstallerContext context) throws Exception {
    return Util.isWindows();
  }

  protected Object evaluate(final Object[] args) throws Exception {
    // Only the context argument is used, and it is only cast, not read.
    return PrimitiveWrapper.wrap(eval(((InstallerContext) args[0])));
  }

  private static final long serialVersionUID = 1L;
}
