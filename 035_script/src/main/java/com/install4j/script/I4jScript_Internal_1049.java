/*
 * Asks the shared logOfferExecuted helper whether the offer ran and records the offer as installed
 * only when it reports true. It returns true either way, so the action never signals failure.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1049 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		if (I4jScript_Internal_0.logOfferExecuted(context, "SEARCHBARWIN")) {
			InstallUtil.offerInstalled("SEARCHBARWIN");
		}
		return true;
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
