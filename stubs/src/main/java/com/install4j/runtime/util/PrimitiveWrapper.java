// Stand-in for the installer runtime's PrimitiveWrapper (not the real runtime; see README, stubs/).
package com.install4j.runtime.util;

public class PrimitiveWrapper {
    public static Object wrap(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Object wrap(Object value) {
        return value;
    }
}
