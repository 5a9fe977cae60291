// Stand-in for the desktop tool's CopyAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.clipboard;

public class CopyAction extends com.welneria.internal.gui.BaseAction {
}
