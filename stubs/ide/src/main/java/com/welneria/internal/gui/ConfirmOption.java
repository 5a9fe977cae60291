// Stand-in for the desktop tool's ConfirmOption (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public enum ConfirmOption {
    PROCEED, CANCEL
}
