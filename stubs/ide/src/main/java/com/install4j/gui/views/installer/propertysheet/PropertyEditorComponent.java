// Stand-in for the desktop tool's PropertyEditorComponent (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public interface PropertyEditorComponent {
}
