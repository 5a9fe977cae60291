// Stand-in for the installer runtime's Install4JPropertyDescriptor (not the real runtime; see README, stubs/).
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class Install4JPropertyDescriptor extends PropertyDescriptor {
    protected Install4JPropertyDescriptor(String propertyName, Class<?> beanClass, String displayName, String description)
            throws IntrospectionException {
        super(propertyName, beanClass);
        setDisplayName(displayName);
        setShortDescription(description);
    }

    public static Install4JPropertyDescriptor create(String propertyName, Class<?> beanClass, String displayName, String description) {
        try {
            return new Install4JPropertyDescriptor(propertyName, beanClass, displayName, description);
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Install4JPropertyDescriptor setPropertyCategory(String category) {
        setValue("category", category);
        return this;
    }
}
