/*
 * Returns the negation of Util.isWindows, boxed, so the result is false only on Windows.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether NOT running on Windows.
 */
public class I4jScript_Internal_503 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The context is accepted but the answer depends on the operating system alone.
     */
    private boolean eval(final InstallerContext context) throws Exception {
        return !Util.isWindows();
    }

    /**
     * Only index 0 is read and cast.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
