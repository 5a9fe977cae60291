// Stand-in for the desktop tool's ViewSelectorItem (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.selector;

public class ViewSelectorItem {
}
