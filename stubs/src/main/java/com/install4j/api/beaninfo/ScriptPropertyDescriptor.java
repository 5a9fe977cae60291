// Stand-in for the installer runtime's ScriptPropertyDescriptor (see README, stubs/).
package com.install4j.api.beaninfo;

/** The descriptor of a script property: what the script returns and the parameters it gets. */
public class ScriptPropertyDescriptor {
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor create(java.lang.String propertyName, java.lang.Class<?> beanClass, java.lang.String displayName, java.lang.String description, java.lang.Class<?> returnType, com.install4j.api.beaninfo.ScriptParameter[] parameters) {
        Install4JPropertyDescriptor descriptor = Install4JPropertyDescriptor.create(propertyName, beanClass, displayName, description);
        descriptor.setValue("returnType", returnType);
        descriptor.setValue("scriptParameters", parameters);
        return descriptor;
    }
}
