// Stand-in for the desktop tool's ViewContext (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.view;

public interface ViewContext {
    default java.lang.String getTitle() { return ""; }
}
