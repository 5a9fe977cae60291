// Stand-in for the desktop tool's BooleanProperty (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public interface BooleanProperty<T> extends java.util.function.Supplier<T> {
}
