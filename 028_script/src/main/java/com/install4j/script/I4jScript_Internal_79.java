/*
 * Computes the local path for a downloaded update file. The path joins the "downloadDir" installer
 * variable, the platform file separator, and the file name of the "updateDescriptorEntry"
 * variable. The evaluate entry point casts its arguments and wraps the result.
 */
package com.install4j.script;

public class I4jScript_Internal_79 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // String concatenation turns a null "downloadDir" into the text "null".
        return context.getVariable("downloadDir") + java.io.File.separator + ((com.install4j.api.update.UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName();
    }

    protected java.lang.Object evaluate(java.lang.Object args[]) throws java.lang.Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
