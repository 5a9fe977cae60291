/*
 * Reports true only when updaterLaunchSelection equals 0 and the isArchive flag is false. evaluate
 * passes only the context, taken from the first argument.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_752 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws Exception
    {
     // The cast and unboxing need updaterLaunchSelection to be set to an Integer; an unset value
     // throws a NullPointerException.
     if((Integer) context.getVariable("updaterLaunchSelection") == 0 &&
       ! context.getBooleanVariable("isArchive")) {   
      return true;
     }
     return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0]));
    }
}
