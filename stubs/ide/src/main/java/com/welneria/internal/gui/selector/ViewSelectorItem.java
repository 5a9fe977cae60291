// Stand-in for the desktop tool's ViewSelectorItem (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.selector;

/** A step that the main window's views select and show. */
public interface ViewSelectorItem {
}
