/*
 * Returns a one-element String array whose single entry is empty, whatever installer context and
 * action are supplied.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A script internal to the installer.
 */
public class I4jScript_Internal_16970 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // The array has length one, not zero, so a caller iterating it sees exactly one empty
        // entry.
        return new String[] {
            ""
        };
    }

    protected Object evaluate(Object[] _arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_arguments[0],(InstallAction)_arguments[1]));
    }

}
