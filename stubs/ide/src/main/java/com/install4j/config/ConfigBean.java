// Stand-in for the desktop tool's ConfigBean (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigBean extends com.install4j.config.ConfigEntry {
}
