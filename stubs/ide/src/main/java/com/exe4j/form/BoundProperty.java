// Stand-in for the desktop tool's BoundProperty (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class BoundProperty<T> {
    public static com.exe4j.form.Property<java.lang.String> ofPrimitive(com.exe4j.form.Property<?> p0) { return null; }
}
