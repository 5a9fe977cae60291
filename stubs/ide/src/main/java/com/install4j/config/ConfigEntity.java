// Stand-in for the desktop tool's ConfigEntity (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigEntity extends com.install4j.config.NamedConfig {
    public java.lang.String getId() { return ""; }
}
