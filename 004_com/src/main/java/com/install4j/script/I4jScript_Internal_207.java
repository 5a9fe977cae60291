/*
 * Checks one typed character of a form field by handing it to
 * InstallerUtils.isInstallerInputNotEmpty and returning that answer as a boolean; the offset,
 * current text and selection start are received but not used.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_207 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, char c, int offset, final String input, int selectionStart) throws Exception {
return InstallerUtils.isInstallerInputNotEmpty(c);
    }

    protected Object evaluate(Object[] args) throws Exception {
        // evaluate reads args in the order context, component, environment, Character, Integer,
        // String, Integer; a null in slot 3, 4 or 6 throws NullPointerException on unboxing.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], ((Character)args[3]).charValue(), ((Integer)args[4]).intValue(), (String)args[5], ((Integer)args[6]).intValue()));
    }
}
