package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_466 extends Script {


    private boolean isBundledElasticsearchToInstall(InstallerContext context) throws Exception {
        return InstallationDetails.getInstance(context).shouldInstallBundledElasticsearch();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is read, so the array may hold just the InstallerContext.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isBundledElasticsearchToInstall(
(InstallerContext)context[0]));
    }
}
