/*
 * Condition script whose result is Util.isAtLeastWindowsVista(), wrapped as an object for the
 * Script base class.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_6 extends Script {

    private static final long serialVersionUID = 1l;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return Util.isAtLeastWindowsVista();
    }

    /**
     * data must hold the context at index 0 and the action at index 1, or the casts fail; eval
     * ignores both.
     */
    protected Object evaluate(Object[] data) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) data[0], (InstallAction) data[1]));
    }
}
