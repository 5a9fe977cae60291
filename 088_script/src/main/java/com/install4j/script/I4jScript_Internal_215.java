/*
 * A script that always yields true: evaluate unpacks an installer context and an install action
 * and returns eval's boolean after passing it through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_215 extends Script {
    private static final long serialVersionUID = 1L;
    
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The second element must be an InstallAction, not a screen, or the cast throws.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
