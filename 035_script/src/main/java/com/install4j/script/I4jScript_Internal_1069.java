/*
 * A condition script that is true only when the installer runs on macOS. It takes just the
 * context, not an action.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1069 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        return com.install4j.api.Util.isMacOS();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Only one argument is cast here, matching the single-parameter eval.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
