/*
 * Reports whether the installer's file set with id "es" is selected, handing the boolean back as
 * an Object through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_838 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception {


        return context.getFileSetById("es").isSelected();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args[0] must be the InstallerContext; any other type makes the cast throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
