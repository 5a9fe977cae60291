// Stand-in for the desktop tool's FieldLabels (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

/** Label texts of fields. */
public class FieldLabels {
    /** The field's name as messages name it. */
    public static java.lang.String label(java.lang.String text) { return text; }
    /** The label text shown before the field. */
    public static java.lang.String label(java.lang.String text, com.exe4j.binding.ConfigTextField field) { return text + ":"; }
}
