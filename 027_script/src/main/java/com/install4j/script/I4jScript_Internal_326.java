/*
 * Produces a new, empty HashSet as the script result on every evaluation.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.HashSet;
import java.util.Set;

public class I4jScript_Internal_326 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_326() {
    }

    /**
     * A fresh set per call keeps the results of separate evaluations independent of each other.
     */
    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {
        Set<Object> set = new HashSet<Object>();
        return set;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Arguments by position: context at params[0], install action at params[1]; other types
        // throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
