// Stand-in for the desktop tool's ValueGetter (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public interface ValueGetter<T> extends com.exe4j.form.Property<T> {
}
