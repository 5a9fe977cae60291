// Stand-in for the desktop tool's MediaFileConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.media;

/** A media file of the project, by its name. */
public class MediaFileConfig extends com.install4j.config.ListItemConfig {
    private String name = "";
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
