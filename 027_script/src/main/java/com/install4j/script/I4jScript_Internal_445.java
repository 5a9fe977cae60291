/*
 * Reads the installer variable sys.preferredJre and returns it as the script's result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_445 extends Script {


    /**
     * The String cast throws ClassCastException if the variable holds another type; a null value
     * passes the cast and is returned as null.
     */
    private Object getPreferredJre(InstallerContext context, InstallAction parentAction) throws Exception {
        return (String)context.getVariable("sys.preferredJre");
    }

    private static final long serialVersionUID = 1L;

    /**
     * parentAction from context[1] is cast but not used by the getter.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(getPreferredJre(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
