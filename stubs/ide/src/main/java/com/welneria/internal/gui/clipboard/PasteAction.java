// Stand-in for the desktop tool's PasteAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.clipboard;

public class PasteAction extends com.welneria.internal.gui.BaseAction {
}
