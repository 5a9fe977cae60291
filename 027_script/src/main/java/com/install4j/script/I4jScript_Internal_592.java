/*
 * Condition for an uninstaller screen that is true only in interactive runs, so an unattended
 * uninstall gets false.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_592 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, UninstallerScreen screen) throws Exception {
      if (context.isUnattended())
        return false;

      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // Index 0 is the context and index 1 the screen. The screen is cast but not read.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallerScreen) objArr[1]));
    }
}
