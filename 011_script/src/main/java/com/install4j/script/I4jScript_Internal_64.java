/*
 * Builds a file path by joining the updaterDownloadLocation installer variable, the platform file
 * separator and the file name of the UpdateDescriptorEntry held in the updateDescriptorEntry
 * variable.
 */
package com.install4j.script;

public class I4jScript_Internal_64 extends com.install4j.runtime.installer.helper.Script {
    /**
     * If updaterDownloadLocation is missing, string concatenation inserts the text null; if
     * updateDescriptorEntry is missing, the getFileName call throws NullPointerException.
     */
    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception { return context.getVariable("updaterDownloadLocation") + java.io.File.separator + ((com.install4j.api.update.UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName(); }
    private static final long serialVersionUID = 1L;
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
