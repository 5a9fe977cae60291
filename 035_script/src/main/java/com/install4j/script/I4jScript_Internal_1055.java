/*
 * Does nothing while the stored command still equals the no-action string from the companion
 * script. Otherwise it records the offer as installed when logOfferExecuted reports true. It
 * always returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1055 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// A null command does not equal the literal, so it also takes the logging path.
		if (!"--partner 15919 --noaction 1".equals((String)context.getVariable("YANDEX_CMD"))) {
                    if (I4jScript_Internal_0.logOfferExecuted(context, "YANDEX")) {
                        InstallUtil.offerInstalled("YANDEX");
                    }
		}
		return true;
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
