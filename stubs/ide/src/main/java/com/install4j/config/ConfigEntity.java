// Stand-in for the desktop tool's ConfigEntity (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigEntity {
    public java.lang.String getId() { return ""; }
    public java.lang.String getName(boolean p0) { return ""; }
}
