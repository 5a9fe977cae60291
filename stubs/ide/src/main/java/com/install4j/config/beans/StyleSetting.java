// Stand-in for the desktop tool's StyleSetting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

/** The setting of a style of the project: the style bean and its name. */
public class StyleSetting extends com.install4j.config.beans.Setting {
    private com.install4j.api.styles.Style style;
    public StyleSetting(java.util.List<com.install4j.config.beans.Setting> styleSet, com.install4j.api.styles.Style style) { this.style = style; }
    public com.install4j.api.styles.Style getOrInstantiateBean() { return style; }
    /** The name given to the style, else the name of its class. */
    @Override public java.lang.String getDisplayName() { return getLabel().isEmpty() ? style.getClass().getSimpleName() : getLabel(); }
    @Override public java.lang.String toString() { return getDisplayName(); }
    public StyleSetting() { this(null, new com.install4j.api.styles.Style()); }
}
