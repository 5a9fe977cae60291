// Stand-in for the desktop tool's DefaultValueProperty (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public interface DefaultValueProperty {
    default <R> R getDefaultValue() { return null; }
    default boolean hasDefaultValue() { return false; }
}
