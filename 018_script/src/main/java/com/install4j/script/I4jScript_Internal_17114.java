/*
 * Condition that is true exactly when the updateDescriptorEntry installer variable holds a
 * non-null value of any type.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17114
extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * This variant takes only the installer context, so evaluate reads just slot 0 of the array.
     */
    private boolean eval(InstallerContext installerContext) throws Exception {
        Object updateDescriptorEntry = installerContext.getVariable("updateDescriptorEntry");
        if (updateDescriptorEntry != null) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]))));
    }
}
