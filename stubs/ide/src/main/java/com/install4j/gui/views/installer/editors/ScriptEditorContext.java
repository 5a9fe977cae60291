// Stand-in for the desktop tool's ScriptEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editors;

public class ScriptEditorContext {
    public ScriptEditorContext(java.lang.Class<?> p0, java.lang.Object p1) {}
}
