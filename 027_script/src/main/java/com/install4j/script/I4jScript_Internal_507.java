/*
 * Records one tracker event that reports the launch outcome, sending the error event when the
 * installer variable app.launch.error reads true and the success event in every other case.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_507 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Only the boolean flag chooses the event name; screen and screenEnvironment are taken to
     * match the argument order but are not read.
     */
    private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment screenEnvironment) throws Exception {
if (!context.getBooleanVariable("app.launch.error")) {
            InstallerFactory.getTracker().track(context, "installer-launch-stash-success");
        } else {
            InstallerFactory.getTracker().track(context, "installer-launch-stash-error");
        }

    }

    protected Object evaluate(Object[] args) throws Exception {
        // The arguments are cast by position, so args must hold the context, the screen and the
        // form environment at indexes 0 to 2, or a ClassCastException is thrown.
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
