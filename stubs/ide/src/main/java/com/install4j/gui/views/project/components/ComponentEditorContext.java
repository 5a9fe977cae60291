// Stand-in for the desktop tool's ComponentEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ComponentEditorContext {
    public <R> R getPanel() { return null; }
}
