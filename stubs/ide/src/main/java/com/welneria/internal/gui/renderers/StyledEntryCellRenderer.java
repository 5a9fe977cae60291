// Stand-in for the desktop tool's StyledEntryCellRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderers;

public class StyledEntryCellRenderer extends EntryCellRenderer {
}
