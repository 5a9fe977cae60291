// Stand-in for the desktop tool's KeyValueMapPropertyEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

public class KeyValueMapPropertyEditor {
    protected java.lang.String getItemName() { return ""; }
    protected java.lang.String getItemsName() { return ""; }
    protected java.lang.String getKeyHeader() { return ""; }
    protected java.lang.String getNote() { return ""; }
    protected java.lang.String getValueHeader() { return ""; }
}
