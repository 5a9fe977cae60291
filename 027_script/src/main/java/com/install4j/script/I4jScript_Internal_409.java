/*
 * Filters typed characters, accepting only the ten ASCII digits; the current text and the offset
 * are received but do not affect the answer.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_409 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, char c, String text, int offset) throws Exception {
        // indexOf returns the digit's position, 0 to 9, for a digit and -1 otherwise: '7' gives 7
        // and passes, while 'a' or '-' gives -1 and is refused.
        if ("0123456789".indexOf(c) != -1) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (Character) args[3],
                        (String) args[4],
                        (Integer) args[5]
                )
        );
    }
}
