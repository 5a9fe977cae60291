// Stand-in for the installer runtime's UninstallMode (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public enum UninstallMode {
    IF_CREATED, ALWAYS
}
