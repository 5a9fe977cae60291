// Stand-in for the desktop tool's HelpLink (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpLink {
    public static java.lang.String create(java.lang.String p0, java.lang.String p1) { return ""; }
}
