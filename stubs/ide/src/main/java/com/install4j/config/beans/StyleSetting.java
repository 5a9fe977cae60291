// Stand-in for the desktop tool's StyleSetting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class StyleSetting extends com.install4j.config.beans.Setting {
    public StyleSetting(java.lang.Object p0, com.install4j.runtime.beans.styles.FormStyle p1) {}
    public java.lang.String getDisplayName() { return ""; }
    public java.lang.Object getOrInstantiateBean() { return null; }
    public StyleSetting() {}
}
