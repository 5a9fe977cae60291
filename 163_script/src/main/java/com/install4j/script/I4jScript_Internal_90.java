/*
 * Decides whether the path in the "updaterDownloadFile" variable does not end in ".dmg", unpacking
 * the context and action from the argument array and boxing the boolean result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Script that checks whether the updater download file is not a DMG image.
 */
public class I4jScript_Internal_90 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext ctx, com.install4j.api.actions.InstallAction action)  throws Exception {
        // The match is case-sensitive, so "update.DMG" yields true.
        return !((String)ctx.getVariable("updaterDownloadFile")).endsWith(".dmg");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at index 0 and the action at index 1.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }

}
