// Stand-in for the desktop tool's AbstractPropertyConverter (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.propertytypes;

public class AbstractPropertyConverter {
    /** One entry as "key=value", the form fromString splits again. */
    public void appendKeyValue(java.lang.StringBuilder buffer, java.lang.String key, java.lang.String value) {
        buffer.append(key).append('=').append(value);
    }
}
