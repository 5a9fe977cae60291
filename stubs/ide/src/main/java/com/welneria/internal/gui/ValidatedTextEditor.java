// Stand-in for the desktop tool's ValidatedTextEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ValidatedTextEditor {
    public void resetValue(java.lang.Object p0) {}
    public void setValue(java.lang.String p0) {}
    public interface Validator {
        default boolean validate(com.welneria.internal.gui.ValidatedTextEditor p0, java.lang.String p1, java.lang.Object p2) { return false; }
    }
}
