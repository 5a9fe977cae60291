// Stand-in for the desktop tool's ValueSetter (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public interface ValueSetter<T> extends com.exe4j.form.Validator<T> {
}
