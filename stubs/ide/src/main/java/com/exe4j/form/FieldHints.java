// Stand-in for the desktop tool's FieldHints (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class FieldHints {
    public static void setPlaceholder(java.lang.String p0, com.exe4j.form.BoundTextField p1) {}
}
