/*
 * Condition that selects init-style service handling from the filesystem and platform alone. The
 * form arguments and text area passed through evaluate do not affect the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import javax.swing.JTextArea;

//Applies only on non-Windows systems without systemd
public class I4jScript_Internal_245 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextArea formTextArea) throws Exception {

        // The path is probed before the platform test, so Windows still performs the file check.
        // For example, a Linux host without that path gives true and a host with it gives false.
        if (!new File("/bin/systemctl/").exists() && !Util.isWindows()) {
            //init.d
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextArea) params[3]));
    }
}
