// Stand-in for the desktop tool's UrlSchemeHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.config.associations;

public class UrlSchemeHandler extends com.exe4j.config.ConfigEntry {
    private String scheme = "";
    public String getScheme(boolean resolved) { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
}
