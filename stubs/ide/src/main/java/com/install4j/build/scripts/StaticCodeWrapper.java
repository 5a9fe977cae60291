// Stand-in for the desktop tool's StaticCodeWrapper (framework not in the tree; see README, stubs/ide).
package com.install4j.build.scripts;

public class StaticCodeWrapper {
    public StaticCodeWrapper(java.lang.String p0) {}
    public java.lang.String getSource() { return ""; }
    public void setCode(java.lang.Object p0) {}
    public StaticCodeWrapper() {}
}
