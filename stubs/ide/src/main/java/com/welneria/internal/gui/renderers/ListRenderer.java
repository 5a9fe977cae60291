// Stand-in for the desktop tool's ListRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderers;

public interface ListRenderer {
}
