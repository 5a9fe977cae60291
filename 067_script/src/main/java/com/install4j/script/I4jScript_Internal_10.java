/*
 * Decides whether the installer has expired by comparing the build-time "installer.expiry"
 * variable with the current time, returning true when expired or unreadable. evaluate unpacks the
 * arguments and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.orion.hms2.install4j.handlers.InstallUtil;

public class I4jScript_Internal_10 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		
		String expiryDate = context.getCompilerVariable("installer.expiry");

		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date date = formatter.parse(expiryDate);

			// The parsed date is local midnight, so "2020-01-31" counts as expired from 00:00 on
			// that day.
			if (date.before(new Date())) {
				InstallUtil.logUpdateError("This HealthLink Client installer has already expired.\nIts expiry date is: " + context.getCompilerVariable("installer.expiry"));
				return true;
			}

			return false;
		} catch (Exception e) {
			// A missing or malformed value counts as expired.
			return true;
		}
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		// args[0] and args[1] must be the context and screen, in that order.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
	}
}
