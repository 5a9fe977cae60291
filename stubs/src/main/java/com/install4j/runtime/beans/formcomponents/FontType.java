// Stand-in for the installer runtime's FontType (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class FontType {
    public static final java.lang.Object CUSTOM = null;
}
