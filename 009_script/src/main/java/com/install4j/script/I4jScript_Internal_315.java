/*
 * Reports whether the uninstaller is running outside console mode: evaluate unpacks a four-element
 * argument array into typed parameters, and eval returns the negated console flag, which is then
 * passed through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_315 extends Script {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unused")
    private boolean eval(UninstallerContext context, FormComponent comp, FormEnvironment environment, JTextArea label) throws Exception {
        // Only the context is read, so this returns true for a non-console run and false for a
        // console run.
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The array needs at least four elements in this order, or the indexing or casts throw
        // before eval runs.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JTextArea)args[3]));
    }
}
