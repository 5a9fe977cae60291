/*
 * Condition true only on 64-bit Windows. Both checks must pass, so 32-bit Windows and every other
 * system return false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_15299 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        // Comprueba si el S.O es Windows de 64 bits
        if (Util.isWindows() && Util.is64BitWindows())
            return true;

        return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        // Casts context and action from the positional arguments and boxes the boolean result for
        // the Script base class.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
