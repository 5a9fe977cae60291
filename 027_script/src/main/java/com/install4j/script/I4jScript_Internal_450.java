package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_450 extends Script {


    /**
     * parentAction is unused; I4jScript_Internal_451 and 459 return the negation of this same
     * call, so all three move together if the lookup changes.
     */
    private boolean shouldInstallBundledElasticsearch(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallationDetails.getInstance(context).shouldInstallBundledElasticsearch();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Casts context[0] and context[1], then wraps the boolean as the Object result.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(shouldInstallBundledElasticsearch(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
