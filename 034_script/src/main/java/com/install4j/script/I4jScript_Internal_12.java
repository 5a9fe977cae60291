/*
 * Builds the path of the embedded runtime folder inside the user's desktop workspace and asks the
 * desktop to open it, for example in the system file browser. evaluate unpacks its three arguments
 * by position, hands them to eval and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Desktop;
import java.io.File;

/**
 * Open Martini Runtime
 */
public class I4jScript_Internal_12 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(UninstallerContext ctxt, FormComponent ctxtComponent, FormEnvironment formEnvironment)
            throws Exception {
        // The separator and home directory come from installer variables, so the path uses the
        // platform's own separator.
        String fSeparator = (String) ctxt.getVariable("sys.fileSeparator");
        String userHome = (String) ctxt.getVariable("sys.userHome");

        // For example, home /home/u with separator / gives
        // /home/u/martini-desktop-workspace/.metadata/.plugins/io.toro.martini.runtime.embedded/martini-runtime.
        String path = userHome + fSeparator
                + "martini-desktop-workspace" + fSeparator
                + ".metadata" + fSeparator
                + ".plugins" + fSeparator
                + "io.toro.martini.runtime.embedded" + fSeparator
                + "martini-runtime";

        // Without desktop support the open is skipped, since getDesktop would throw; a failing
        // open propagates out of eval.
        if (Desktop.isDesktopSupported()) {
            Desktop.getDesktop().open(new File(path));
        }

    }

    protected Object evaluate(Object[] args) throws Exception {
        UninstallerContext ctxt = (UninstallerContext) args[0];
        FormComponent ctxtComponent = (FormComponent) args[1];
        FormEnvironment formEnvironment = (FormEnvironment) args[2];
        eval(ctxt, ctxtComponent, formEnvironment);
        return null;
    }
}
