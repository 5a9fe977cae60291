// Stand-in for the desktop tool's DialogOption (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public enum DialogOption {
    YES, NO, PROCEED, CANCEL;
}
