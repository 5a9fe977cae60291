// Stand-in for the desktop tool's Validator (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public interface Validator<T> extends java.util.function.Consumer<T> {
}
