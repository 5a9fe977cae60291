/*
 * Checks the display against a minimum taken from the compiler variable MIN_SUPPORTED_RES and
 * leaves the comparison to InstallerUtils.isSupportedResolution. evaluate wraps the boolean for
 * the runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_2 extends Script {
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The value is read as text and passed on unparsed; how it is interpreted is up to
        // isSupportedResolution.
        String minSupportedWidth = (String) context.getCompilerVariable("MIN_SUPPORTED_RES");
        return InstallerUtils.isSupportedResolution(minSupportedWidth);
    }

    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }

}
