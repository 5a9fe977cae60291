// Stand-in for the desktop tool's ConfigElement (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigElement {
}
