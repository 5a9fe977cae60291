// Stand-in for the desktop tool's BeanInfoUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanInfoUtil {
    /** The descriptor's attribute of that name, or the default when it has none. */
    public static <V> V getAttribute(java.beans.FeatureDescriptor descriptor, String name, V defaultValue, Class<V> type) {
        Object value = descriptor == null ? null : descriptor.getValue(name);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
