// Stand-in for the desktop tool's Property (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public interface Property<T> extends java.util.function.Supplier<T> {
    /** A property read through the getter. */
    static <T> Property<T> ofPrimitive(Property<T> getter) { return getter; }
}
