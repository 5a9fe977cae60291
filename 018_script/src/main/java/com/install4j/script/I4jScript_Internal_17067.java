/*
 * Yields a one-element String array whose only entry is the empty string; neither argument is
 * read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17067 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        String[] returnValue = new String[] { "" };
        return returnValue;
    }

    /**
     * Both array elements are cast before eval runs, so fewer than two elements or other types
     * throw here.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallAction)context[1]));
    }
}
