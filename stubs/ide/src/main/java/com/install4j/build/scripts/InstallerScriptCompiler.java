// Stand-in for the desktop tool's InstallerScriptCompiler (framework not in the tree; see README, stubs/ide).
package com.install4j.build.scripts;

public class InstallerScriptCompiler extends com.welneria.codeeditor.compiler.ScriptCompiler {
    public void compile(java.lang.String p0, java.io.File p1, java.lang.Object p2, com.install4j.config.model.BeanType p3, java.lang.Object p4, java.lang.Object p5, com.install4j.config.model.ContextType p6, java.lang.Class p7, com.install4j.api.beaninfo.ScriptParameter[] p8, com.welneria.codeeditor.completion.CompletionModel p9) {}
    public static com.install4j.build.scripts.InstallerScriptCompiler getInstance() { return new com.install4j.build.scripts.InstallerScriptCompiler(); }
    public void setClassLoader(java.net.URLClassLoader p0) {}
}
