/*
 * Sets up the map-backed key-value table editor for namespace mappings. Each row pairs a prefix
 * with a URI, and the note below the table reminds users that default namespaces still need an
 * explicit prefix in XPath expressions.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue;

import com.install4j.gui.views.installer.beaninfos.keyvalue.table.KeyValueMapPropertyEditor;

public class NamespaceMappingBeanInfo extends KeyValueMapPropertyEditor {

    @Override
    protected String getItemName() {
        return "namespace";
    }

    @Override
    protected String getItemsName() {
        return "namespaces";
    }

    @Override
    protected String getKeyHeader() {
        return "Prefix";
    }

    @Override
    protected String getValueHeader() {
        return "URI";
    }

    @Override
    protected String getNote() {
        return "Namespace-aware XPath expressions require an explicit prefix for default namespaces.";
    }

}
