/*
 * Returns the "initPref" installer variable as a boolean by parsing its string form; only a
 * case-insensitive "true" gives true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_6 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // If getVariable returns null, toString throws before parsing, so the variable must be
        // set.
        return Boolean.parseBoolean(context.getVariable("initPref").toString());
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0] )); }
}
