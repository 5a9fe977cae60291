// Stand-in for the installer runtime's RegistryRoot (not the real runtime; see README, stubs/).
package com.install4j.api.windows;

public enum RegistryRoot {
    HKEY_CLASSES_ROOT, HKEY_CURRENT_USER, HKEY_LOCAL_MACHINE
}
