/*
 * Answers whether the installer is running on Linux, as a condition script that receives an
 * installer context and the current action.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_260 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction system4j_currentAction) throws Exception {
        return Util.isLinux();
    }

    protected Object evaluate(Object[] system4j_paramArray) throws Exception {
        // The array must hold the context at index 0 and the action at index 1, or a cast fails;
        // eval ignores both, and PrimitiveWrapper.wrap turns its boolean into the returned Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) system4j_paramArray[0], (InstallAction) system4j_paramArray[1]));
    }

}
