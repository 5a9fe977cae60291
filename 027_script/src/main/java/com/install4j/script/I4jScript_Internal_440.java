/*
 * Delegates to the installation script that InstallerFactory builds from the context, asking it to
 * create a temporary home directory if one is missing, and returns its boolean.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_440 extends Script {


    private boolean createTempHomeDirectoryIfMissing(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallerFactory.getInstallationScript(context).createTempHomeDirectoryIfMissing();
    }



    private static final long serialVersionUID = 1L;

    /**
     * context[0] and context[1] are cast to InstallerContext and InstallAction, so other types
     * throw ClassCastException; the boolean is wrapped to fit the Object return.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(createTempHomeDirectoryIfMissing(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
