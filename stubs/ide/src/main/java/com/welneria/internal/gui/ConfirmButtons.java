// Stand-in for the desktop tool's ConfirmButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public enum ConfirmButtons {
    CANCEL;
}
