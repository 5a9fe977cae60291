/*
 * Reports whether the installer runs on macOS, as a boolean script result; only the installer
 * context is passed in, and the check ignores it.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_144 extends Script {
	private static final long serialVersionUID = 1L;
	
		private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception {
					return Util.isMacOS();
		}

		protected Object evaluate(Object[] arguments) throws Exception {
			// Only arguments[0] is read; any extra entries are ignored.
			return PrimitiveWrapper.wrap(eval(
			(com.install4j.api.context.InstallerContext)arguments[0]
			));
		}

	}
