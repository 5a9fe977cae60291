/*
 * Reports the outcome of the font setup by returning the linuxInstalarFonts variable, which the
 * font linking script sets.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17049
 */
public class I4jScript_Internal_17049 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean isLibraInstalarFonts;
        // The value is written only when fonts were missing and a font directory was found, so it
        // reflects that branch alone.
        isLibraInstalarFonts = context.getBooleanVariable("linuxInstalarFonts");
        return isLibraInstalarFonts;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
