// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

/** The model of a bean of the project: its bean info and its kind. */
public class Setting {
    private java.lang.Object bean;
    public Setting(java.lang.Object bean) { this.bean = bean; }
    public Setting() {}
    /** The bean info of the bean, as java.beans.Introspector finds it; null without a bean. */
    public java.beans.BeanInfo getBeanInfo() {
        if (bean == null) return null;
        try {
            return java.beans.Introspector.getBeanInfo(bean.getClass());
        } catch (java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }
    public <R> R getDefaultBean() { return null; }
    public java.lang.Object getOrInstantiateBean() { return bean; }
    private java.util.Map _getPropertyBindings;
    public java.util.Map getPropertyBindings() { if (_getPropertyBindings == null) _getPropertyBindings = new java.util.LinkedHashMap<>(); return _getPropertyBindings; }
    public <R> R getPropertyDescriptors() { return null; }
    /** The kind of the bean: an action, a form component, a screen, else an application. */
    public com.install4j.config.model.BeanType getType() {
        if (bean instanceof com.install4j.api.actions.Action) return BeanType.ACTION;
        if (bean instanceof com.install4j.api.formcomponents.FormComponent) return BeanType.FORM_COMPONENT;
        if (bean instanceof com.install4j.api.screens.Screen) return BeanType.SCREEN;
        return com.install4j.config.model.BeanType.APPLICATION;
    }
}
