// Stand-in for the desktop tool's ScriptEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public class ScriptEditorContext {
    public com.install4j.api.beaninfo.ScriptParameter[] getParameters() { return new com.install4j.api.beaninfo.ScriptParameter[0]; }
    public java.lang.Class<?> getReturnType() { return null; }
}
