// Stand-in for the desktop tool's ExecutableConfig (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public class ExecutableConfig {
    public ExecutableConfig(java.lang.Object p0) {}
    private com.exe4j.config.ExecutableConfig.Executable _getExecutable;
    public com.exe4j.config.ExecutableConfig.Executable getExecutable() { if (_getExecutable == null) _getExecutable = new com.exe4j.config.ExecutableConfig.Executable(); return _getExecutable; }
    public ExecutableConfig() {}
    public static class Executable {
        public com.exe4j.config.ExecutableType getType() { return com.exe4j.config.ExecutableType.GUI; }
    }
}
