// Stand-in for the installer runtime's KeyValuePair (see README, stubs/).
package com.install4j.runtime.beans;

public class KeyValuePair {
    public KeyValuePair(java.lang.String p0, java.lang.Object p1) {}
    private java.lang.String _key = "";
    public java.lang.String getKey() { return _key; }
    private java.lang.String _value = "";
    public java.lang.String getValue() { return _value; }
    public void setKey(java.lang.String p0) { _key = p0; }
    public void setValue(java.lang.String p0) { _value = p0; }
    public KeyValuePair() {}
}
