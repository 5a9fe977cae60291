// Stand-in for the desktop tool's ValueProperty (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ValueProperty {
    public ValueProperty(java.lang.String p0, java.lang.Class<?> p1, java.lang.Integer p2) {}
    private java.lang.Object _currentValue;
    public <R> R getCurrentValue() { return (R) _currentValue; }
    public <R> R getDefaultValue() { return null; }
    public void setCategory(java.lang.String p0) {}
    public void setCurrentValue(java.lang.Object currentValue) { _currentValue = currentValue; }
    public void setDisplayName(java.lang.String p0) {}
    public void setVisibleCondition(java.lang.Object p0) {}
    public ValueProperty() {}
}
