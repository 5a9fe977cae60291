// Stand-in for the desktop tool's Property (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public interface Property<T> extends java.util.function.Supplier<T> {
    static <R> R ofPrimitive(java.lang.Runnable p0) { return null; }
}
