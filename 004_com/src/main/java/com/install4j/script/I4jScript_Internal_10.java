/*
 * Decides whether the install-stage check passes, and returns the answer from evaluate as a
 * wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {
	private static final long serialVersionUID = 1L;
   
	private boolean isStageValid(final InstallerContext context) throws Exception {

		// An unsuccessful install always passes
		if (!context.getBooleanVariable("installSuccess")) {
			return true;
		}
		if (context.getBooleanVariable("installSuccess")) {
			if (context.getBooleanVariable("installSuccess") == true) {

				// After a successful install, the check passes only at stage "4", and any other
				// stage string fails. A null installStage value throws a NullPointerException
				// here.
				if (((String) context.getVariable("installStage")).equals("4")) {
					return true;
				}
			}
		} 
		return false;

	}


		@Override
		protected Object evaluate(final Object[] args) throws Exception {
			// Only the context argument is read, and the boolean is wrapped because evaluate
			// returns Object.
			return PrimitiveWrapper.wrap(this.isStageValid((InstallerContext) args[0]));
		}
	}
