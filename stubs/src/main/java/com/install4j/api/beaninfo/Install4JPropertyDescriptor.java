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

    /** The values after the description are the descriptor's further attributes, kept in order. */
    public static Install4JPropertyDescriptor create(String propertyName, Class<?> beanClass, String displayName, String description, Object... attributes) {
        Install4JPropertyDescriptor descriptor = create(propertyName, beanClass, displayName, description);
        descriptor.setValue("attributes", attributes);
        return descriptor;
    }

    public Install4JPropertyDescriptor setParentProperty(String parentProperty) {
        setValue("parentProperty", parentProperty);
        return this;
    }

    public Install4JPropertyDescriptor setVariableValueClass(Class<?> variableValueClass) {
        setValue("variableValueClass", variableValueClass);
        return this;
    }

    public Install4JPropertyDescriptor setEmptyMessage(String emptyMessage) {
        setValue("emptyMessage", emptyMessage);
        return this;
    }

    public Install4JPropertyDescriptor setVisibilityDiscriminator(java.util.function.BiPredicate<Object, Object> discriminator) {
        setValue("visibilityDiscriminator", discriminator);
        return this;
    }

    public Install4JPropertyDescriptor setPropertyCategory(String category) {
        setValue("category", category);
        return this;
    }
}
