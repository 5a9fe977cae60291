// Stand-in for the desktop tool's CompilationException (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.compiler;

public class CompilationException extends java.lang.Exception {
    public CompilationException(String message) { super(message); }
    public CompilationException() {}
}
