// Stand-in for the desktop tool's BeanUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanUtil {
    /** Sets every property of the target that both beans can read and the target can write to the source's value. */
    public static void copyProperties(Object source, Object target) {
        try {
            for (java.beans.PropertyDescriptor property : java.beans.Introspector.getBeanInfo(target.getClass(), Object.class).getPropertyDescriptors()) {
                if (property.getReadMethod() != null && property.getWriteMethod() != null
                        && property.getReadMethod().getDeclaringClass().isInstance(source)) {
                    property.getWriteMethod().invoke(target, property.getReadMethod().invoke(source));
                }
            }
        } catch (java.beans.IntrospectionException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
