// Stand-in for the desktop tool's LabelTexts (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class LabelTexts {
    /** The label text shown before the component. */
    public static java.lang.String labelText(java.lang.String text, java.lang.Object component) { return text + ":"; }
}
