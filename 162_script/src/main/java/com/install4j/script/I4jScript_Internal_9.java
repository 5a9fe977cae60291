/*
 * Implements a script that always yields false, taking an installer context and screen from an
 * argument array and returning the boolean wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws java.lang.Exception {
        
return false;
        
    }

    /**
     * The array needs the context at index 0 and the screen at index 1; a shorter array or wrong
     * types throw before eval runs.
     */
    protected Object evaluate(Object[] __vars) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) __vars[0], (InstallerScreen) __vars[1]));
    }

}
