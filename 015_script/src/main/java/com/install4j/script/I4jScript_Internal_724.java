/*
 * Tells whether the JVM is running on a Mac-like OS. evaluate casts the context and action from
 * the argument array, calls eval and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_724 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        // Lowercasing first makes the test case-insensitive, so an os.name of "Mac OS X" yields
        // true.
        return System.getProperty("os.name").toLowerCase().contains("mac");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
