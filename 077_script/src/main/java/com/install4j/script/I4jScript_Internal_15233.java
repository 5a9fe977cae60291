/*
 * Yields the one-letter string "N" as the script value; eval ignores the context and the action,
 * and evaluate wraps the result.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15233 extends Script {

	private static final long serialVersionUID = 1;

	private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
		return "N";
	}

    protected Object evaluate(Object[] parameters) throws Exception {
        // parameters needs at least two elements of the cast types, or an index or cast exception
        // is thrown.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)parameters[0], (com.install4j.api.actions.InstallAction)parameters[1]));
    }
}
