/*
 * Looks up the update descriptor held in the installer variable updateDescriptor and returns its
 * possible update entry to the caller.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_283 extends Script {

    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // The cast requires the variable to hold an UpdateDescriptor. If the variable is unset,
        // the call on the next line throws NullPointerException.
        com.install4j.api.update.UpdateDescriptor updateDescription=(com.install4j.api.update.UpdateDescriptor)context.getVariable("updateDescriptor");
        com.install4j.api.update.UpdateDescriptorEntry entry=updateDescription.getPossibleUpdateEntry();
        return entry;    }

    /**
     * Expects context and action in that order. The entry is passed through PrimitiveWrapper.wrap
     * before it is returned.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
