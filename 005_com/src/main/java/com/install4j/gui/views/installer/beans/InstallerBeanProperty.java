/*
 * Property-grid row for one bean property of a Setting. It reports its default by reading the same
 * property from the setting's default bean, and it reaches the current setting through the shared
 * introspector.
 */
package com.install4j.gui.views.installer.beans;

import com.welneria.internal.gui.properties.TransparentGroupProperty;
import com.install4j.config.model.Setting;
import com.jidesoft.introspector.BeanProperty;

import java.beans.PropertyDescriptor;

/**
 * Bean property that reads its default value from the default bean of the setting.
 */
public class InstallerBeanProperty extends BeanProperty implements DefaultValueProperty {

    private final InstallerBeanIntrospector introspector;

    public InstallerBeanProperty(PropertyDescriptor pd, InstallerBeanIntrospector introspector) {
        super(pd);
        this.introspector = introspector;
    }

    public InstallerBeanProperty(String name, InstallerBeanIntrospector introspector, Class<?> type) {
        super(name, type);
        this.introspector = introspector;
    }

    @Override
    public Object getDefaultValue() {
        // Temporarily points the property at the default bean, reads the value, then restores the
        // previous instance in finally, so a throwing getter does not leave the row bound to the
        // default bean.
        Object instance = getInstance();
        setInstance(introspector.getConfig().getDefaultBean());
        try {
            return getValue();
        } finally {
            setInstance(instance);
        }
    }

    public PropertyDescriptor getPropertyDescriptor() {
        return _propertyDescriptor;
    }

    public Setting getConfig() {
        return introspector.getConfig();
    }

    public void setConfig(Setting config) {
        introspector.setConfig(config);
    }

    @Override
    public int getLevel()
    {
        // A row under a TransparentGroupProperty takes the group's level, so the group does not
        // count as an extra nesting level.
        if (getParent() instanceof TransparentGroupProperty) {
            return getParent().getLevel();
        } else {
            return super.getLevel();
        }
    }

    @Override
    public boolean hasDefaultValue()
    {
        // A property named in the setting's property bindings reports no default, even when the
        // interface method alone would say it has one.
        return DefaultValueProperty.super.hasDefaultValue() && !introspector.getConfig().getPropertyBindings().containsKey(getName());
    }
}
