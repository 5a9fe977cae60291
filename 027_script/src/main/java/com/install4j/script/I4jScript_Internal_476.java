/*
 * Returns the negation of the boolean installer variable "app.install.service", boxed, so it is
 * true whenever that variable is false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether service installation is disabled.
 */
public class I4jScript_Internal_476 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context) throws Exception {
        return !context.getBooleanVariable("app.install.service");
    }

    /**
     * Only index 0 is read and cast to the context, so a one-element argument array is enough.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
