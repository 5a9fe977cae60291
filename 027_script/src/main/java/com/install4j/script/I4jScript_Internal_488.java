/*
 * Records a tracking event named "installer-launch-stash-prompt" through the tracker from
 * InstallerFactory, passing the current context along.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Track the Stash installer Prompt launch screen
 */
public class I4jScript_Internal_488 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The event name is a fixed string, so any reporting keyed on it must change together with
     * this literal.
     */
    private void eval(final InstallerContext context, final InstallerScreen screen, final FormEnvironment environment) throws Exception {
        InstallerFactory.getTracker().track(context, "installer-launch-stash-prompt");
    }

    /**
     * The script produces no value, so evaluate always returns null after the tracking call.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
