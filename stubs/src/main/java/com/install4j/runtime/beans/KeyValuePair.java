// Stand-in for the installer runtime's KeyValuePair (see README, stubs/).
package com.install4j.runtime.beans;

public class KeyValuePair {
    private String key = "";
    private String value = "";
    public KeyValuePair() {}
    public KeyValuePair(String key, Object value) { this.key = key; this.value = String.valueOf(value); }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
