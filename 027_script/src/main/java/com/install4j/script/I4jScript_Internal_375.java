/*
 * Condition script that returns true only when the boolean variable isValidLicense is set and the
 * permittedExtensions set holds at least one entry; the result is boxed for the caller.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.HashSet;

public class I4jScript_Internal_375 extends Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallerScreen installerScreen) throws Exception {
        // The set is cast and sized only after isValidLicense is true, because && short-circuits.
        if (context.getBooleanVariable("isValidLicense") && ((HashSet) context.getVariable("permittedExtensions")).size() > 0) {
            return true;
        }
        return false;
    }

    protected Object evaluate(final Object[] array) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)array[0], (InstallerScreen)array[1]));
    }
}
