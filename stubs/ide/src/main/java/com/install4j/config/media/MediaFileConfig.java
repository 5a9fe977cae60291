// Stand-in for the desktop tool's MediaFileConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.media;

public class MediaFileConfig extends com.install4j.config.ListItemConfig {
}
