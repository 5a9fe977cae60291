// Stand-in for the installer runtime's CustomizerPlacement (see README, stubs/).
package com.install4j.api.beaninfo;

public class CustomizerPlacement {
    public static final java.lang.Object AFTER_PROPERTIES = null;
}
