/*
 * Condition that is true unless the installer variable centricsInstallStage resolves to the text
 * "1". If resolving the placeholder throws, it logs a notice and also answers true, so only an
 * explicit stage of 1 yields false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_197 extends Script  {
	private boolean eval(InstallerContext context, InstallAction action) throws Exception  {

try {
			// The comparison is on the exact resolved text, so values such as " 1" or "01" are not
			// equal and yield true.
			if(!AbstractBean.replaceVariables("${installer:centricsInstallStage}").equals("1")){
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any exception from the lookup takes this path, whatever its cause.
			Util.logInfo(this, "Nexpose is not being installed through Centrics");
			return true;
		}
}

	private static final long serialVersionUID = 1L;

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}

}
