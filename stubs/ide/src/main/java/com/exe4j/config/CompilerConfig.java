// Stand-in for the desktop tool's CompilerConfig (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public class CompilerConfig {
}
