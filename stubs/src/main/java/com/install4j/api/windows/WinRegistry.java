// Stand-in for the installer runtime's WinRegistry (not the real runtime; see README, stubs/).
package com.install4j.api.windows;

/** There is no Windows registry here: reads find nothing and writes do nothing. */
public class WinRegistry {
    public static Object getValue(RegistryRoot root, String key, String name) {
        return null;
    }

    public static boolean setValue(RegistryRoot root, String key, String name, Object value) {
        return false;
    }

    public static boolean createKey(RegistryRoot root, String key) {
        return false;
    }

    public static void deleteKey(RegistryRoot root, String key, boolean recursive) {
    }

    public static void deleteValue(RegistryRoot root, String key, String name) {
    }

    public static boolean keyExists(RegistryRoot root, String key) {
        return false;
    }
}
