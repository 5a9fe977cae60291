/*
 * Sets process-wide state before returning true: a property that switches off stdout redirection,
 * the application name, and a "_jdinstall" folder next to the system temp directory. That folder's
 * absolute path is then published as the awuhome.jdinstall system property. An IOException from
 * creating the temp file propagates and stops the script.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import org.jalvirix.utils.Application;

public class I4jScript_Internal_811 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
            System.setProperty("NO_SYSOUT_REDIRECT", "true");
            Application.setApplication(".jdinstall");
            // The temp file is created only so that getParentFile can locate the temp directory.
            // Nothing here deletes it.
            final File tmp = File.createTempFile("appwork", "");
            final File jdHome = new File(tmp.getParentFile(), "_jdinstall");
            // The result of mkdirs is ignored, so the property is set even if the folder could not
            // be created. A folder that already exists is simply reused.
            jdHome.mkdirs();
            System.setProperty("awuhome.jdinstall", jdHome.getAbsolutePath());
            return true;
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
