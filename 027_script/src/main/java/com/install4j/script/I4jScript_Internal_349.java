/*
 * Writes one blank line to the installer console each time install4j runs this script, using the
 * Console passed as the second argument.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_349 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.Console console,java.lang.String message) throws java.lang.Exception {
        console.println();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Arguments arrive by position as context, console and message; eval yields no value, so
        // evaluate returns null after printing.
        eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.Console)arguments[1],(java.lang.String)arguments[2]);return null;
    }
}
