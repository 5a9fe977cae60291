// Stand-in for the desktop tool's StyleSetting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class StyleSetting extends com.install4j.config.beans.Setting {
    public StyleSetting(java.lang.Object p0, java.lang.Object p1) {}
    public <R> R getOrInstantiateBean() { return null; }
    public StyleSetting() {}
}
