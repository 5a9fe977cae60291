// Stand-in for the desktop tool's BeanProperty (framework not in the tree; see README, stubs/ide).
package com.jidesoft.introspector;

public class BeanProperty {
    public BeanProperty(java.beans.PropertyDescriptor p0) {}
    public BeanProperty(java.lang.String p0, java.lang.Class<?> p1) {}
    public java.beans.PropertyDescriptor _propertyDescriptor;
    public <R> R getDefaultValue() { return null; }
    private java.lang.Object _instance;
    public <R> R getInstance() { return (R) _instance; }
    public int getLevel() { return 0; }
    public <R> R getName() { return null; }
    public <R> R getParent() { return null; }
    public <R> R getValue() { return null; }
    public boolean hasDefaultValue() { return false; }
    public void setInstance(java.lang.Object p0) { _instance = p0; }
    public BeanProperty() {}
}
