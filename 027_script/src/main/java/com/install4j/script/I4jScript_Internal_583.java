/*
 * Uninstall action that calls InstallUtil.startup with the uninstaller context and then returns
 * true, so it never reports failure through its result. An exception from startup propagates out
 * of evaluate instead.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_583 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {

      InstallUtil.startup(context);

      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallAction) objArr[1]));
    }
}
