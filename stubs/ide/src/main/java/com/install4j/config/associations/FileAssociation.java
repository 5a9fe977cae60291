// Stand-in for the desktop tool's FileAssociation (framework not in the tree; see README, stubs/ide).
package com.install4j.config.associations;

public class FileAssociation extends com.exe4j.config.ConfigEntry {
    private String extensions = "";
    private String description = "";
    public String getExtensions(boolean resolved) { return extensions; }
    public void setExtensions(String extensions) { this.extensions = extensions; }
    public String getDescription(boolean resolved) { return description; }
    public void setDescription(String description) { this.description = description; }
}
