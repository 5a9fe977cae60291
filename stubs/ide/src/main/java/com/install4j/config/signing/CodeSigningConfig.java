// Stand-in for the desktop tool's CodeSigningConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public class CodeSigningConfig {
    private java.lang.String _apiIssuer = "";
    public java.lang.String getApiIssuer() { return _apiIssuer; }
    public java.lang.String getApiIssuer(boolean p0) { return getApiIssuer(); }
    private java.lang.String _apiKeyId = "";
    public java.lang.String getApiKeyId() { return _apiKeyId; }
    public java.lang.String getApiKeyId(boolean p0) { return getApiKeyId(); }
    private java.lang.String _apiPrivateKeyFile = "";
    public java.lang.String getApiPrivateKeyFile() { return _apiPrivateKeyFile; }
    public java.lang.String getApiPrivateKeyFile(boolean p0) { return getApiPrivateKeyFile(); }
    private java.util.List<java.lang.String> _macBinaryPatterns = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> getMacBinaryPatterns() { return _macBinaryPatterns; }
    private java.util.List<java.lang.String> _macExcludedDirs = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> getMacExcludedDirs() { return _macExcludedDirs; }
    private java.util.List<java.lang.String> _macJarPatterns = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> getMacJarPatterns() { return _macJarPatterns; }
    private com.install4j.config.signing.SigningMode _macMode = com.install4j.config.signing.SigningMode.WINDOWS;
    public com.install4j.config.signing.SigningMode getMacMode() { return _macMode; }
    private com.install4j.config.signing.Pkcs11Config _getMacPkcs11Config;
    public com.install4j.config.signing.Pkcs11Config getMacPkcs11Config() { if (_getMacPkcs11Config == null) _getMacPkcs11Config = new com.install4j.config.signing.Pkcs11Config(); return _getMacPkcs11Config; }
    private java.lang.String _macPkcs12File = "";
    public java.lang.String getMacPkcs12File() { return _macPkcs12File; }
    public java.lang.String getMacPkcs12File(boolean p0) { return getMacPkcs12File(); }
    private java.lang.String _windowsCertDir = "";
    public java.lang.String getWindowsCertDir() { return _windowsCertDir; }
    private com.install4j.config.signing.CertificateIdentifier _getWindowsCertificate;
    public com.install4j.config.signing.CertificateIdentifier getWindowsCertificate() { if (_getWindowsCertificate == null) _getWindowsCertificate = new com.install4j.config.signing.CertificateIdentifier(); return _getWindowsCertificate; }
    private java.lang.String _windowsCommandLine = "";
    public java.lang.String getWindowsCommandLine() { return _windowsCommandLine; }
    public java.lang.String getWindowsCommandLine(boolean p0) { return getWindowsCommandLine(); }
    private com.install4j.config.signing.SigningMode _windowsMode = com.install4j.config.signing.SigningMode.PKCS12;
    public com.install4j.config.signing.SigningMode getWindowsMode() { return _windowsMode; }
    private com.install4j.config.signing.Pkcs11Config _getWindowsPkcs11Config;
    public com.install4j.config.signing.Pkcs11Config getWindowsPkcs11Config() { if (_getWindowsPkcs11Config == null) _getWindowsPkcs11Config = new com.install4j.config.signing.Pkcs11Config(); return _getWindowsPkcs11Config; }
    private java.lang.String _windowsPkcs12File = "";
    public java.lang.String getWindowsPkcs12File() { return _windowsPkcs12File; }
    public java.lang.String getWindowsPkcs12File(boolean p0) { return getWindowsPkcs12File(); }
    private boolean _notarize = false;
    public boolean isNotarize() { return _notarize; }
    private boolean _signMac = false;
    public boolean isSignMac() { return _signMac; }
    private boolean _signWindows = false;
    public boolean isSignWindows() { return _signWindows; }
    public void setApiIssuer(java.lang.String apiIssuer) { _apiIssuer = apiIssuer; }
    public void setApiKeyId(java.lang.String apiKeyId) { _apiKeyId = apiKeyId; }
    public void setApiPrivateKeyFile(java.lang.String apiPrivateKeyFile) { _apiPrivateKeyFile = apiPrivateKeyFile; }
    public void setMacBinaryPatterns(java.util.List<?> macBinaryPatterns) { _macBinaryPatterns = (java.util.List) macBinaryPatterns; }
    public void setMacExcludedDirs(java.util.List<java.lang.String> macExcludedDirs) { _macExcludedDirs = macExcludedDirs; }
    public void setMacJarPatterns(java.util.List<?> macJarPatterns) { _macJarPatterns = (java.util.List) macJarPatterns; }
    public void setMacMode(com.install4j.config.signing.SigningMode macMode) { _macMode = macMode; }
    public void setMacPkcs12File(java.lang.String macPkcs12File) { _macPkcs12File = macPkcs12File; }
    public void setNotarize(boolean notarize) { _notarize = notarize; }
    public void setSignMac(boolean signMac) { _signMac = signMac; }
    public void setSignWindows(boolean signWindows) { _signWindows = signWindows; }
    public void setWindowsCertDir(java.lang.String windowsCertDir) { _windowsCertDir = windowsCertDir; }
    public void setWindowsCommandLine(java.lang.String windowsCommandLine) { _windowsCommandLine = windowsCommandLine; }
    public void setWindowsMode(com.install4j.config.signing.SigningMode windowsMode) { _windowsMode = windowsMode; }
    public void setWindowsPkcs12File(java.lang.String windowsPkcs12File) { _windowsPkcs12File = windowsPkcs12File; }
}
