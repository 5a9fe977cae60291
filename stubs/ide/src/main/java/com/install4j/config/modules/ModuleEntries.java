// Stand-in for the desktop tool's ModuleEntries (framework not in the tree; see README, stubs/ide).
package com.install4j.config.modules;

public class ModuleEntries {
}
