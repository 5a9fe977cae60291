/*
 * Reports whether the installer runs on macOS, as a boolean script result; the installer context
 * and action passed in are not consulted.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_143 extends Script {
	private static final long serialVersionUID = 1L;
	
		private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
					return Util.isMacOS();
		}

		protected Object evaluate(Object[] arguments) throws Exception {
			// Expects the context at index 0 and the action at index 1; a wrong type throws
			// ClassCastException.
			return PrimitiveWrapper.wrap(eval(
			(com.install4j.api.context.InstallerContext)arguments[0],
			(com.install4j.api.actions.InstallAction)arguments[1]
			));
		}

	}
