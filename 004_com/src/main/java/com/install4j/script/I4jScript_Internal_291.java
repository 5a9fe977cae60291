/*
 * A condition that is true exactly when the installer variable updateDescriptorEntry holds
 * nothing.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_291 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        // A variable that was never set and one that was set to null both give true. Any stored
        // entry gives false.
        if (context.getVariable("updateDescriptorEntry")==null)
        Then1:				{
            Out1:				{
                return true;
            }
        }
        Else1:				{
            Out2:				{
                return false;
            }
        }
    }

    /**
     * Only args[0] is read, and it must be an InstallerContext.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
