// Stand-in for the desktop tool's TypeRequirement (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.classpath;

/** A type that a chosen class must extend or implement. */
public class TypeRequirement<T> {
    private final java.lang.Class<?> type;
    private TypeRequirement(java.lang.Class<?> type) { this.type = type; }
    @SuppressWarnings("unchecked")
    public static <R> R of(java.lang.Class<?> type, java.lang.Object kind) { return (R) new TypeRequirement<>(type); }
    public boolean isMetBy(java.lang.Class<?> candidate) { return type.isAssignableFrom(candidate); }
    public static class Kind {
        public static final java.lang.Object INTERFACE = "interface";
    }
}
