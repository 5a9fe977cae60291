// Stand-in for the desktop tool's CompletionContext (framework not in the tree; see README, stubs/ide).
package com.install4j.build.scripts;

public class CompletionContext {
    public CompletionContext(java.lang.String p0, com.install4j.config.model.BeanType p1, com.install4j.config.model.ContextType p2, java.lang.Class<?> p3, com.install4j.api.beaninfo.ScriptParameter[] p4) {}
    public CompletionContext() {}
}
