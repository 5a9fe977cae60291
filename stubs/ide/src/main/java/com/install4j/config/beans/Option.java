// Stand-in for the desktop tool's Option (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class Option extends com.install4j.config.beans.Setting {
    private java.lang.Object _beanConfigs = new java.util.ArrayList<>();
    public <R> R getBeanConfigs() { return (R) _beanConfigs; }
    public void setBeanConfigs(java.util.List beanConfigs) { _beanConfigs = beanConfigs; }
}
