// Stand-in for the desktop tool's ValueEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ValueEditorContext {
}
