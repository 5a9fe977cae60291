/*
 * Finds the first path starting with /Volumes/ in the text held by the TUNEUP_HDIUTIL variable,
 * logs it and returns it, or returns an empty string when there is no match.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class I4jScript_Internal_1040 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
		String hdi = (String) context.getVariable("TUNEUP_HDIUTIL");
		// The pattern has no end anchor and dot stops at a line break, so the match runs to the
		// end of that line; for "/dev/disk2 /Volumes/Foo" the result is "/Volumes/Foo".
		Pattern p = Pattern.compile("/Volumes/.*");
		// The variable must be set, because a null string makes matcher throw.
		Matcher m = p.matcher(hdi);
		if (m.find()) {					
			Util.logInfo(null, "Mount is " + m.group());
			return m.group();
		}
		return "";
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
