// Stand-in for the desktop tool's CutAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.clipboard;

public class CutAction extends com.welneria.internal.gui.BaseAction {
}
