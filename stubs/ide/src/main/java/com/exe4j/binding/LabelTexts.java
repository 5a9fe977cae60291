// Stand-in for the desktop tool's LabelTexts (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class LabelTexts {
    public static java.lang.String labelText(java.lang.String p0, java.lang.Object p1) { return ""; }
}
