// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class Setting extends com.install4j.config.settings.Option {
    public java.lang.String getClassName() { return ""; }
    public java.lang.String getDisplayName() { return getLabel(); }
    private java.lang.String _label = "";
    public java.lang.String getLabel() { return _label; }
    public java.lang.String getLabel(boolean p0) { return getLabel(); }
    public com.install4j.gui.ownerView.Project getProject() { return null; }
    private java.util.Map<java.lang.String,java.lang.String> _getTextOverrides;
    public java.util.Map<java.lang.String,java.lang.String> getTextOverrides() { if (_getTextOverrides == null) _getTextOverrides = new java.util.LinkedHashMap<>(); return _getTextOverrides; }
    public boolean isEnabled() { return false; }
    public void setLabel(java.lang.String p0) { _label = p0; }
}
