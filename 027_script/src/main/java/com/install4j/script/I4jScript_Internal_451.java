package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_451 extends Script {


    private boolean shouldNotInstallBundledElasticsearch(InstallerContext context, InstallAction parentAction) throws Exception {
        return !InstallationDetails.getInstance(context).shouldInstallBundledElasticsearch();
    }



    private static final long serialVersionUID = 1L;

    /**
     * context[1] is cast to InstallAction even though the check ignores it, so a non-action value
     * there still throws ClassCastException.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(shouldNotInstallBundledElasticsearch(
                (InstallerContext)context[0],
                (InstallAction)context[1]));
    }
}
