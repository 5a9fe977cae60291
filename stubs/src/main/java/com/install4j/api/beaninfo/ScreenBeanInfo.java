// Stand-in for the installer runtime's ScreenBeanInfo (not the real runtime; see README, stubs/).
package com.install4j.api.beaninfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/** Describes a screen bean: its names and the property descriptors added to it. */
public class ScreenBeanInfo extends SimpleBeanInfo {
    private final Class<?> beanClass;
    private final BeanDescriptor beanDescriptor;
    private final List<PropertyDescriptor> propertyDescriptors = new ArrayList<>();

    public ScreenBeanInfo(String displayName, String shortDescription, String category, boolean createPredefinedProperties,
                          boolean visible, Integer sortKey, Class<?> beanClass) {
        this.beanClass = beanClass;
        beanDescriptor = new BeanDescriptor(beanClass);
        beanDescriptor.setDisplayName(displayName);
        beanDescriptor.setShortDescription(shortDescription);
        beanDescriptor.setValue("category", category);
    }

    public Class<?> getBeanClass() {
        return beanClass;
    }

    public void addPropertyDescriptor(PropertyDescriptor descriptor) {
        propertyDescriptors.add(descriptor);
    }

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return beanDescriptor;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        return propertyDescriptors.toArray(new PropertyDescriptor[0]);
    }
}
