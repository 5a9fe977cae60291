// Stand-in for the desktop tool's EntryCellRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderers;

public class EntryCellRenderer extends StyledListRenderer {
}
