// Stand-in for the desktop tool's CompilerConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public class CompilerConfig {
    public <R> R getCompilerSettings() { return null; }
    private com.install4j.config.model.CompilerConfig.Code _getStaticCode;
    public com.install4j.config.model.CompilerConfig.Code getStaticCode() { if (_getStaticCode == null) _getStaticCode = new com.install4j.config.model.CompilerConfig.Code(); return _getStaticCode; }
    public static class Code {
        public <R> R getText() { return null; }
    }
}
