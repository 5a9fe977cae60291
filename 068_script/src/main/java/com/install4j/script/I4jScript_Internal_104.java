/*
 * Console-mode installer script that offers to show the license terms and, on yes, jumps two
 * screens ahead; evaluate casts its four positional arguments and boxes eval's boolean result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_104 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
        // On a no answer, the screen flow is left unchanged.
        if (console.askYesNo("By installing, you accept the license terms for JProfiler. Show the license terms now?")) {
            // Move two screens forward
            context.goForward(2, false, false);
        }

        // True on either answer, so the script never signals failure.
        return true;
    }
    
    protected Object evaluate( Object[] arguments ) throws Exception {
        // The arguments must arrive in this order, or the casts throw ClassCastException.
        return PrimitiveWrapper.wrap( eval( (InstallerContext)arguments[0],(FormComponent)arguments[1],(FormEnvironment)arguments[2],(Console)arguments[3] ) );
    }
}
