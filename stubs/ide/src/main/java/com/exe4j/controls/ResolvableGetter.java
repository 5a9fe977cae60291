// Stand-in for the desktop tool's ResolvableGetter (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public interface ResolvableGetter<T> extends java.util.function.Supplier<T> {
    static <V> ResolvableGetter<V> ofPrimitive(java.util.function.Supplier<V> getter) { return getter::get; }
}
