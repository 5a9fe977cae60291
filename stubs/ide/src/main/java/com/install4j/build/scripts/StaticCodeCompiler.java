// Stand-in for the desktop tool's StaticCodeCompiler (framework not in the tree; see README, stubs/ide).
package com.install4j.build.scripts;

public class StaticCodeCompiler extends com.welneria.codeeditor.compiler.ScriptCompiler {
    public void compile(com.welneria.codeeditor.completion.CompletionModel p0, java.io.File p1, boolean p2) {}
    public static com.install4j.build.scripts.StaticCodeCompiler getInstance() { return new com.install4j.build.scripts.StaticCodeCompiler(); }
    public void reset() {}
    public void setClassLoader(java.net.URLClassLoader p0) {}
    public void writeSource(java.lang.Object p0, java.io.File p1, com.welneria.codeeditor.completion.CompletionModel p2, java.lang.String p3) {}
}
