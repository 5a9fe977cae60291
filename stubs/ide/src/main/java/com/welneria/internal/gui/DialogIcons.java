// Stand-in for the desktop tool's DialogIcons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class DialogIcons {
    public static final java.lang.String MESSAGE_ICON = "";
}
