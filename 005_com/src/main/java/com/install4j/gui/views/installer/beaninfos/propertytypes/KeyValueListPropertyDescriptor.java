/*
 * Converts a List of KeyValuePair objects for display and names the customizer class that edits
 * the property. toString joins the entries with "; ", writing each through appendKeyValue.
 * fromString splits its input on "; " and each piece at the first "=", keeping the order and any
 * repeated keys.
 */
package com.install4j.gui.views.installer.beaninfos.propertytypes;

import com.welneria.internal.util.StringUtil;
import com.install4j.gui.views.installer.beaninfos.keyvalue.table.KeyValueListPropertyEditor;
import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class KeyValueListPropertyDescriptor extends AbstractPropertyConverter {
    private String context;
    private Class<? extends KeyValueListPropertyEditor> customizerClass;

    public KeyValueListPropertyDescriptor(String context, Class<? extends KeyValueListPropertyEditor> customizerClass) {
        this.context = context;
        this.customizerClass = customizerClass;
    }

    public Class getPropertyClass() {
        return List.class;
    }

    public String getContext() {
        return context;
    }

    public String toString(Object value) {
        StringBuilder buffer = new StringBuilder();
        List<KeyValuePair> list = (List<KeyValuePair>) value;
        // A null list gives an empty string.
        if (list != null) {
            for (KeyValuePair pair : list) {
                // A separator goes before every entry except the first.
                if (!buffer.isEmpty()) buffer.append("; ");

                appendKeyValue(buffer, pair.getKey(), pair.getValue());
            }
        }
        return buffer.toString();
    }

    public boolean supportsFromString() {
        return false;
    }

    public Object fromString(String value) {
        List<String> list = new ArrayList<String>();
        StringUtil.split(list, value, "; ");
        List<KeyValuePair> result = new ArrayList<KeyValuePair>();
        for (String s : list) {
            // The limit of 2 splits only at the first "=": "a=b=c" gives key "a" and value "b=c",
            // and "flag" gives key "flag" with an empty value.
            String[] parts = s.split("=", 2);
            result.add(new KeyValuePair(parts[0], parts.length == 2 ? parts[1] : ""));
        }
        return result;
    }

    public Class getPropertyCustomizerClass() {
        return customizerClass;
    }
}
