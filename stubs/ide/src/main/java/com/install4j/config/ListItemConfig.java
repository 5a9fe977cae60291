// Stand-in for the desktop tool's ListItemConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ListItemConfig extends com.install4j.config.NamedConfig {
}
