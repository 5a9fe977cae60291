/*
 * Builds the offer installer's argument string from checkbox variables and stores it in a context
 * variable for the install action and the later check. Returns whether the main product is
 * installed. With nothing selected it keeps the no-action form; otherwise the chosen options are
 * quoted after /msicl.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.util.HashSet;
import java.util.Set;

public class I4jScript_Internal_1054 extends Script {
    private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context) throws Exception {
        String cmd = "--partner 15919 --noaction 1";
        // HashSet keeps no fixed order, so the order of options inside the quotes can change
        // between runs.
        Set<String> params = new HashSet<String>();
        if (context.getBooleanVariable("YANDEX_YAHP_YAS")) {
                params.add("YAHOMEPAGE=y");
                params.add("YAQSEARCH=y");
        }
        if (context.getBooleanVariable("YANDEX_YABM")) {
                params.add("YABM=y");
        }
        if (context.getBooleanVariable("YANDEX_YABROWSER")) {
                params.add("YABROWSER=y");
        }
		// ILIGHT=1 is added only when at least one option is chosen and the ILIGHT flag is off.
		if (!context.getBooleanVariable("YANDEX_ILIGHT") && (
				context.getBooleanVariable("YANDEX_YAHP_YAS") ||
				context.getBooleanVariable("YANDEX_YABM") ||
				context.getBooleanVariable("YANDEX_YABROWSER")
		)) {
			params.add("ILIGHT=1");
		}

        // Example: only the bookmarks flag is set and ILIGHT is off. The set then holds YABM=y and
        // ILIGHT=1, and the result is --partner 15919 --distr /quiet /msicl "YABM=y ILIGHT=1 " in
        // either order, with a trailing space before the closing quote.
        if (params.size() > 0) {
                cmd = "--partner 15919 --distr /quiet /msicl \"";
                for (String p : params) {
                        cmd += p + " ";
                }
                cmd += "\"";
        } else if (context.getBooleanVariable("YANDEX_ILIGHT")) {
        	// Reached only when no option is chosen but the ILIGHT flag is on; this gives the
        	// quiet form with no /msicl part.
        	cmd = "--partner 15919 --distr /quiet";
        }
		
		
		context.setVariable("YANDEX_CMD", cmd);
		Util.logInfo(null, "YANDEX_CMD: " + cmd);
                
        return InstallUtil.getBooleanVariable(context, "VUZE_INSTALLED");
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
    }
}
