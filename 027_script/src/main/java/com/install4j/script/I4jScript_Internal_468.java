package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_468 extends Script {


    private boolean isUpgrade(InstallerContext context) throws Exception {
        return InstallationDetails.getInstance(context).isUpgrade();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is cast; I4jScript_Internal_454 checks the same upgrade flag combined with
     * admin rights.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isUpgrade(
                (InstallerContext)context[0]));
    }
}
