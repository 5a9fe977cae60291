// Stand-in for the desktop tool's ExecutableType (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public enum ExecutableType {
    GUI, CONSOLE, SERVICE;
}
