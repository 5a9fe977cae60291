// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public class Setting {
    public java.beans.BeanInfo getBeanInfo() { return null; }
    public <R> R getDefaultBean() { return null; }
    public java.lang.Object getOrInstantiateBean() { return null; }
    private java.util.Map _getPropertyBindings;
    public java.util.Map getPropertyBindings() { if (_getPropertyBindings == null) _getPropertyBindings = new java.util.LinkedHashMap<>(); return _getPropertyBindings; }
    public <R> R getPropertyDescriptors() { return null; }
    public com.install4j.config.model.BeanType getType() { return com.install4j.config.model.BeanType.APPLICATION; }
}
