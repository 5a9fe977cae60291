// Stand-in for the desktop tool's PropertyGetter (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public interface PropertyGetter<T> extends java.util.function.Supplier<T> {
}
