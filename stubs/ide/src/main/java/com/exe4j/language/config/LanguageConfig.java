// Stand-in for the desktop tool's LanguageConfig (framework not in the tree; see README, stubs/ide).
package com.exe4j.language.config;

public class LanguageConfig {
    private com.exe4j.language.config.LanguageSettings _getLanguageSettings;
    public com.exe4j.language.config.LanguageSettings getLanguageSettings() { if (_getLanguageSettings == null) _getLanguageSettings = new com.exe4j.language.config.LanguageSettings(); return _getLanguageSettings; }
    private boolean _alwaysPrincipal = false;
    public boolean isAlwaysPrincipal() { return _alwaysPrincipal; }
    private boolean _skipLanguageDialog = false;
    public boolean isSkipLanguageDialog() { return _skipLanguageDialog; }
    public void setAlwaysPrincipal(boolean alwaysPrincipal) { _alwaysPrincipal = alwaysPrincipal; }
    public void setSkipLanguageDialog(boolean skipLanguageDialog) { _skipLanguageDialog = skipLanguageDialog; }
    private final java.util.List<java.lang.String> additionalLanguageIds = new java.util.ArrayList<>();
    /** The codes of the languages besides the principal one. */
    public java.util.List<java.lang.String> getAdditionalLanguageIds() { return additionalLanguageIds; }
}
