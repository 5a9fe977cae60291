// Stand-in for the desktop tool's ScriptEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

/** What a script property's script returns and the parameters it gets. */
public class ScriptEditorContext {
    private final java.lang.Class<?> returnType;
    private final com.install4j.api.beaninfo.ScriptParameter[] parameters;
    public ScriptEditorContext(java.lang.Class<?> returnType, com.install4j.api.beaninfo.ScriptParameter[] parameters) {
        this.returnType = returnType;
        this.parameters = parameters;
    }
    public com.install4j.api.beaninfo.ScriptParameter[] getParameters() { return parameters; }
    public java.lang.Class<?> getReturnType() { return returnType; }
}
