/*
 * Returns whatever InstalacionManager.generarUUIDInstalacion() produces as the script result, with
 * a new call made on each evaluation.
 */
package com.install4j.script;

import com.edisa.libra.saal.core.InstalacionManager;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17000 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      // Any exception thrown by generarUUIDInstalacion propagates out of eval and evaluate, since
      // neither catches it.
      return InstalacionManager.generarUUIDInstalacion();}
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
