package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check that the Service Installation item is selected, for use where no action is available.
 */
public class I4jScript_Internal_500 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // Only args[0] is read, so callers without an action may pass a one-element array; a
        // missing element throws ArrayIndexOutOfBoundsException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
