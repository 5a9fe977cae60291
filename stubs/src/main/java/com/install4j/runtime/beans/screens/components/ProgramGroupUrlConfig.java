// Stand-in for the installer runtime's ProgramGroupUrlConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class ProgramGroupUrlConfig extends com.install4j.runtime.beans.screens.components.ProgramGroupWithIconConfig {
    private java.lang.String _url = "";
    public java.lang.String getUrl() { return _url; }
    private boolean _favicon = false;
    public boolean isFavicon() { return _favicon; }
    public void setFavicon(boolean favicon) { _favicon = favicon; }
    public void setUrl(java.lang.String url) { _url = url; }
}
