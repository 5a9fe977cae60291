// Stand-in for the desktop tool's Config (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public class Config {
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    public void setName(java.lang.String name) { _name = name; }
}
