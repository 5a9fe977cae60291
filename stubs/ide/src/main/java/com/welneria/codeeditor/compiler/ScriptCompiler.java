// Stand-in for the desktop tool's ScriptCompiler (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.compiler;

public class ScriptCompiler {
    public void setClassPath(java.lang.Object p0, java.util.List<?> p1) {}
    public void setCompilerSettings(java.lang.Object p0) {}
}
