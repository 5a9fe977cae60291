/*
 * Prepares the process before install work starts. It sets a system property, names the
 * application, makes a working folder in the system temp directory and publishes that folder's
 * absolute path as a system property. It returns true unless one of these steps throws.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import org.jalvirix.utils.Application;

public class I4jScript_Internal_3017 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

        // Set before the Application call so that call and any later code can already read it.
        System.setProperty("NO_SYSOUT_REDIRECT", "true");
        Application.setApplication(".jdinstall");
        // The temp file exists only to learn the temp directory. It is deleted once its parent has
        // been taken.
        File probe = File.createTempFile("appwork", "");
        File tmp = new File(probe.getParentFile(), "_jdinstall");
        probe.delete();
        // The mkdirs result is ignored, so an existing folder is reused.
        tmp.mkdirs();

        System.setProperty("awuhome.jdinstall", tmp.getAbsolutePath());
        return true;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
