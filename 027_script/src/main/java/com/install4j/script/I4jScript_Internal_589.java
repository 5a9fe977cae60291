/*
 * Uninstall action that sets progress to 5 percent, then shuts down a running client instance via
 * InstallUtil, then returns true. An exception from either call propagates out of evaluate rather
 * than producing false.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_589 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
      context.getProgressInterface().setPercentCompleted(5);
      InstallUtil.shutdownRunningClientInstance(context);

      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallAction) objArr[1]));
    }
}
