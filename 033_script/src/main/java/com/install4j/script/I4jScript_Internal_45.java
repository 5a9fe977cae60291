/*
 * Reports, as a wrapped boolean, the isStartAfterUpdate result of a StartAfterUpdateService built
 * from a new EvergabeHomePathResolver and the installer context. The argument array must hold the
 * context at index 0 and the action at index 1.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import de.bund.bescha.evergabe.evergabeapp.install4j.shared.EvergabeHomePathResolver;
import de.bund.bescha.evergabe.evergabeapp.install4j.shared.StartAfterUpdateService;

public class I4jScript_Internal_45 extends Script {
	private static final long serialVersionUID = 1L;

	@Override
	protected Object evaluate(Object[] scriptline) throws Exception {
		boolean res = eval((InstallerContext)scriptline[0], (InstallAction)scriptline[1]);
		return PrimitiveWrapper.wrap(res);
	}
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// A new service and resolver are made on every evaluation, so nothing is cached between
		// calls.
		boolean startAfterUpdate = new StartAfterUpdateService(new EvergabeHomePathResolver(), context).isStartAfterUpdate();
	
        return startAfterUpdate;
	}
}
