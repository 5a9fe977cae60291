// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class Setting extends com.install4j.config.settings.Option {
    private com.install4j.api.beans.Bean bean;
    /** The setting of a bean of the project. */
    public Setting(com.install4j.api.beans.Bean bean) { this.bean = bean; }
    public Setting() {}
    public com.install4j.api.beans.Bean getBean() { return bean; }
    /** The class of the bean; empty for a setting without one. */
    public java.lang.String getClassName() { return bean == null ? "" : bean.getClass().getName(); }
    /** The name given to the setting, else the name of its bean's class. */
    public java.lang.String getDisplayName() { return getLabel().isEmpty() && bean != null ? bean.getClass().getSimpleName() : getLabel(); }
    private java.lang.String comment = "";
    public java.lang.String getComment() { return comment; }
    public void setComment(java.lang.String comment) { this.comment = comment; }
    private java.lang.String _label = "";
    public java.lang.String getLabel() { return _label; }
    public java.lang.String getLabel(boolean p0) { return getLabel(); }
    public com.install4j.gui.ownerView.Project getProject() { return null; }
    private java.util.Map<java.lang.String,java.lang.String> _getTextOverrides;
    public java.util.Map<java.lang.String,java.lang.String> getTextOverrides() { if (_getTextOverrides == null) _getTextOverrides = new java.util.LinkedHashMap<>(); return _getTextOverrides; }
    public boolean isEnabled() { return false; }
    public void setLabel(java.lang.String label) { _label = label; }
}
