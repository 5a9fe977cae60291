/*
 * Returns true on any system other than Windows by negating Util.isWindows, boxed as the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether NOT running on Windows.
 */
public class I4jScript_Internal_499 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Only the operating system is consulted; the context does not affect the answer.
     */
    private boolean eval(final InstallerContext context) throws Exception {
        return !Util.isWindows();
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
