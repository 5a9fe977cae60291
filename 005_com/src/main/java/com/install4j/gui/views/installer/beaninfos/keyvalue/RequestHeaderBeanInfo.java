/*
 * Sets up the list-backed key-value table editor for request headers, with Name and Value columns
 * and "request header" as the row name. The note tells users that an empty value skips that header
 * and that a name may repeat.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue;

import com.install4j.gui.views.installer.beaninfos.keyvalue.table.KeyValueListPropertyEditor;

public class RequestHeaderBeanInfo extends KeyValueListPropertyEditor {
    @Override
    protected String getItemName() {
        return "request header";
    }

    @Override
    protected String getItemsName() {
        return "request headers";
    }

    @Override
    protected String getKeyHeader() {
        return "Name";
    }

    @Override
    protected String getValueHeader() {
        return "Value";
    }

    @Override
    protected String getNote() {
        return "If a value is empty, the request header will not be applied.\nYou can add multiple request headers with the same name.";
    }
}
