/*
 * Reports whether the JVM's os.arch property contains "64", boxing the boolean so the installer's
 * Script framework receives it as an Object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_229 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context) throws Exception {
    	// An unset property becomes an empty string, so the check yields false instead of failing.
    	String realArch = System.getProperty("os.arch","");
    	// For example, "amd64" gives true and "x86" gives false.
    	return realArch.toLowerCase().contains("64");
    }

    @Override
    protected Object evaluate(final Object[] parameterValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameterValues[0]));
    }
}
