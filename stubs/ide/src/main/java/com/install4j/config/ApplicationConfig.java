// Stand-in for the desktop tool's ApplicationConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ApplicationConfig {
    private java.lang.String _fullName = "";
    public java.lang.String getFullName() { return _fullName; }
    public java.lang.String getFullName(boolean p0) { return getFullName(); }
    private com.exe4j.language.config.LanguageConfig _getLanguageConfig;
    public com.exe4j.language.config.LanguageConfig getLanguageConfig() { if (_getLanguageConfig == null) _getLanguageConfig = new com.exe4j.language.config.LanguageConfig(); return _getLanguageConfig; }
    private java.lang.String _publisher = "";
    public java.lang.String getPublisher() { return _publisher; }
    private java.lang.String _publisherWeb = "";
    public java.lang.String getPublisherWeb() { return _publisherWeb; }
    private java.lang.String _shortName = "";
    public java.lang.String getShortName() { return _shortName; }
    public java.lang.String getShortName(boolean p0) { return getShortName(); }
    private java.lang.String _version = "";
    public java.lang.String getVersion() { return _version; }
    public java.lang.String getVersion(boolean p0) { return getVersion(); }
    public void setFullName(java.lang.String fullName) { _fullName = fullName; }
    public void setPublisher(java.lang.String publisher) { _publisher = publisher; }
    public void setPublisherWeb(java.lang.String publisherWeb) { _publisherWeb = publisherWeb; }
    public void setShortName(java.lang.String shortName) { _shortName = shortName; }
    public void setVersion(java.lang.String version) { _version = version; }
}
