/*
 * On Windows installers, copies two native DLLs from the installation directory's config/util
 * folder into the bin folder of the JRE named by the sys.preferredJre variable. Each copy is
 * skipped when its target already exists. The evaluate entry point unpacks the runtime's argument
 * array, and the result is wrapped for return.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_10 extends Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        if (Util.isWindowsInstaller()) {
            // The variable must hold a String path; a null value makes the File constructor throw.
            final File preferredJre = new File((String)context.getVariable("sys.preferredJre"));
            File source = new File(context.getInstallationDirectory(), "config/util/mssql-jdbc_auth-8.2.2.x64.dll");
            File target = new File(preferredJre, "bin/mssql-jdbc_auth-8.2.2.x64.dll");
            // An existing DLL is left untouched, so repeated runs don't overwrite it.
            if (!target.exists()) {
                context.installFile(source, target);
            }
            source = new File(context.getInstallationDirectory(), "config/util/ntlmauth.dll");
            target = new File(preferredJre, "bin/ntlmauth.dll");
            if (!target.exists()) {
                context.installFile(source, target);
            }
        }
        // Reports success in every case, including non-Windows installers where nothing is copied.
        return true;
    }

    protected Object evaluate(final Object[] array) throws Exception {
        // The array must hold the context first and the action second.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)array[0], (InstallAction)array[1]));
    }
}
