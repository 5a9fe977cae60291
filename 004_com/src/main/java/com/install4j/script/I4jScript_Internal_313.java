/*
 * Condition script for a JCheckBox form component. Non-Unix installers always get true. On Unix it
 * returns true only when /usr/bin/gtk-launch is a regular file and I4jScript_Internal_0.isSUDO is
 * false.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_313 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JCheckBox jCheckBox ) throws Exception {

        if ( !com.install4j.api.Util.isUnixInstaller()) {

            return true;

        }

        boolean eaExists = new File("/usr/bin/gtk-launch").isFile();

        // These are the same gtk-launch and isSUDO tests that I4jScript_Internal_312 requires
        // before launching, so either a missing file or isSUDO gives false.
        if ( !eaExists || I4jScript_Internal_0.isSUDO(context))


            return false;

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.formcomponents.FormComponent) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2], (javax.swing.JCheckBox) params[3] ) );

    }
}
