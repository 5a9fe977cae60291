/*
 * Screen condition script that returns exactly the result of SpigotManager.isSpigotFCSAllowed for
 * the installer context. The if only turns that result into a literal true or false, and the
 * screen argument is unused.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_572 extends Script
{
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext firstParameter, InstallerScreen secondParameter) throws Exception
	{
		if( SpigotManager.isSpigotFCSAllowed( firstParameter )){
			
			return true;
		}
		
		return false;
	}

	protected Object evaluate(Object[] methodParameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1]));
	}
}
