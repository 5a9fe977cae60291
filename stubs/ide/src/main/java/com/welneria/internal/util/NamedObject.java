// Stand-in for the desktop tool's NamedObject (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class NamedObject {
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    public void setName(java.lang.String p0) { _name = p0; }
}
