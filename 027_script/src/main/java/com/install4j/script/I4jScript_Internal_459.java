package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_459 extends Script {


    private boolean isBundledElasticsearchNotInstalled(InstallerContext context, InstallAction parentAction) throws Exception {
        return !InstallationDetails.getInstance(context).shouldInstallBundledElasticsearch();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Both array slots are cast, though parentAction is not consulted; the negated boolean is
     * wrapped for the Object return.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isBundledElasticsearchNotInstalled(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
