/*
 * Points the installer at a directory named by the compiler variable "sys.shortName" inside the
 * platform's standard applications directory. The evaluate method unpacks an argument array, runs
 * eval and wraps its boolean result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction action)
        throws Exception
    {
        // Path.resolve appends a relative short name, so a standard directory of /opt and a short
        // name of app give /opt/app. An absolute short name would replace the base instead.
        context.setInstallationDirectory(((new File(Util
                                                          .getStandardApplicationsDirectory ())
                                                 .toPath())
                                                 .resolve(context
                                                              .getCompilerVariable
                                                                  ("sys.shortName"))).
                                                toFile ());
        // The result is always true; failures surface only as thrown exceptions.
        return true;
    }

    protected Object evaluate(final Object [] args)
        throws Exception
    {
        // args must hold the context first and the action second. A shorter array or other types
        // throw before eval runs.
        return (PrimitiveWrapper.wrap
                    (this.eval
                         (((InstallerContext)
                               args[0]),
                          (InstallAction)
                              args[1])));
    }
}
