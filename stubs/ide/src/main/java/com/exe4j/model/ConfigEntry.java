// Stand-in for the desktop tool's ConfigEntry (framework not in the tree; see README, stubs/ide).
package com.exe4j.model;

public class ConfigEntry {
}
