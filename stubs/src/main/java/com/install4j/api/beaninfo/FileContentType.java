// Stand-in for the installer runtime's FileContentType (see README, stubs/).
package com.install4j.api.beaninfo;

public class FileContentType {
    public static final java.lang.Object HTML = null;
}
