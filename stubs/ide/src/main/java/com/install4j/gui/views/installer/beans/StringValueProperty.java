// Stand-in for the desktop tool's StringValueProperty (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class StringValueProperty {
    public StringValueProperty(java.lang.String p0, java.lang.Integer p1) {}
    protected java.lang.String getDefaultString() { return ""; }
    private java.lang.String _string = "";
    protected java.lang.String getString() { return _string; }
    protected void setString(java.lang.String p0) { _string = p0; }
    public StringValueProperty() {}
}
