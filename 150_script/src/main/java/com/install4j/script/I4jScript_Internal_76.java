/*
 * Returns a fixed string as a script result: evaluate unpacks the context and action from its
 * argument array and passes the constant from eval through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_76 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction action) throws Exception {
        return "en";
    }

    @Override
    protected Object evaluate(Object[] objects) throws Exception {
        // Expects objects[0] to be the InstallerContext and objects[1] the InstallAction; other
        // types fail the casts with ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
    }

}
