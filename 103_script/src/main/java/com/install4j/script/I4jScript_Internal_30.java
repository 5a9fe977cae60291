/*
 * Computes the installer's content directory as a URI path string without its first slash, then
 * wraps the result for the script runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_30 extends Script {
	private static final long serialVersionUID = 1L;

	/**
	 * For example, a path of "/C:/app/" becomes "C:/app/".
	 */
	private Object eval(InstallerContext context, InstallAction action)
			throws Exception {
		// URI path of the content directory with its leading slash removed
		return context.getContentDirectory().toURI().getPath()
				.replaceFirst("/", "");
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		// Expects the context at index 0 and the action at index 1.
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0],
				(InstallAction) args[1]));
	}
}
