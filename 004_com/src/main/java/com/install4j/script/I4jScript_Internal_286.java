/*
 * Returns the file size of the update entry in updateDescriptorEntry, using the entry's verbose
 * text form.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_286 extends Script {

    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // Any other type in the variable throws ClassCastException. A null value fails with
        // NullPointerException on the next line.
        com.install4j.api.update.UpdateDescriptorEntry entry=(com.install4j.api.update.UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry");
        return entry.getFileSizeVerbose();
    }

    /**
     * Args must be context and then action. The result is wrapped by PrimitiveWrapper before it is
     * handed back.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
