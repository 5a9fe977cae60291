// Stand-in for the desktop tool's BeanDescriptorProperty (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

/** A property of the bean of a setting, read and written through its bean info's descriptor. */
public class BeanDescriptorProperty extends com.jidesoft.grid.Property implements DefaultValueProperty {
    private final com.install4j.config.beans.Setting config;
    private final java.beans.PropertyDescriptor descriptor;
    public BeanDescriptorProperty(com.install4j.config.beans.Setting config, java.beans.PropertyDescriptor descriptor) {
        super(descriptor.getName(), descriptor.getPropertyType());
        this.config = config;
        this.descriptor = descriptor;
        setDisplayName(descriptor.getDisplayName());
        setDescription(descriptor.getShortDescription());
    }
    public com.install4j.config.beans.Setting getConfig() { return config; }
    /** For a script property: its return type and parameters, from the descriptor. */
    @Override public <R> R getEditorContext() {
        return (R) new com.install4j.gui.views.installer.propertysheet.ScriptEditorContext((java.lang.Class<?>) descriptor.getValue("returnType"), (com.install4j.api.beaninfo.ScriptParameter[]) descriptor.getValue("scriptParameters"));
    }
    public java.beans.PropertyDescriptor getPropertyDescriptor() { return descriptor; }
    @Override public boolean isEditable() { return descriptor.getWriteMethod() != null; }
    @Override public <R> R getValue() { return (R) read(config.getBean()); }
    @Override public void setValue(java.lang.Object value) {
        try {
            descriptor.getWriteMethod().invoke(config.getBean(), value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The value a new bean of the class has. */
    @Override public <R> R getDefaultValue() {
        try {
            return (R) read(config.getBean().getClass().getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    @Override public boolean hasDefaultValue() { return java.util.Objects.deepEquals(getValue(), getDefaultValue()); }
    private java.lang.Object read(java.lang.Object bean) {
        try {
            return descriptor.getReadMethod().invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
