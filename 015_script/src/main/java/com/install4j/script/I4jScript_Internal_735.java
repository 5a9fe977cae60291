/*
 * Reports true when the minor.update.url context variable is unset or empty. evaluate passes only
 * the context, taken from the first argument, to eval.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_735 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception
    {
        // The cast assumes the variable holds a String; an empty string is treated the same as
        // null.
        String varValue = (String) context.getVariable("minor.update.url");
        if (varValue == null || "".equals(varValue)) return true;
        else return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0]));
    }
}
