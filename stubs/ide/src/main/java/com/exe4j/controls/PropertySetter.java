// Stand-in for the desktop tool's PropertySetter (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public interface PropertySetter<T> extends java.util.function.Consumer<T> {
}
