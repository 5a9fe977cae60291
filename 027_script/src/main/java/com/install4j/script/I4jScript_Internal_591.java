/*
 * Condition that is true only on Windows. Both arguments are ignored, so the result depends on the
 * operating system alone.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_591 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
        return Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // The boolean is wrapped because evaluate returns Object. objArr must still hold the two
        // typed arguments, or the casts throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallAction) objArr[1]));
    }
}
