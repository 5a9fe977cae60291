/*
 * A script that always yields true: evaluate unpacks an installer context and screen from its
 * arguments and returns eval's boolean after passing it through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_213 extends Script {
    private static final long serialVersionUID = 1L;
    
    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args needs at least two elements, an InstallerContext and then an InstallerScreen, or
        // the index or cast throws.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
    }
}
