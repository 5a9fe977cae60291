/*
 * Asks the InstallationDetails instance for this context whether the bundled Elasticsearch should
 * be installed, and returns that answer boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether the bundled Elasticsearch should be installed.
 */
public class I4jScript_Internal_502 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The decision lives entirely in shouldInstallBundledElasticsearch, so any change to the rule
     * belongs there.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return InstallationDetails.getInstance(context).shouldInstallBundledElasticsearch();
    }

    /**
     * Index 0 must be the context and index 1 the action, or the casts throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
