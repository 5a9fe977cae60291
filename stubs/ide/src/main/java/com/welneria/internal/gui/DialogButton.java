// Stand-in for the desktop tool's DialogButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public enum DialogButton {
    YES, NO;
}
