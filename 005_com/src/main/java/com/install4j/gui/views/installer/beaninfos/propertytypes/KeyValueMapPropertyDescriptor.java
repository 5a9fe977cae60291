/*
 * Converts a Map<String, String> property for display and names the customizer class that edits
 * it. toString joins the entries with "; " in the map's iteration order, writing each through
 * appendKeyValue. fromString splits its input on "; " and each piece at the first "=" into an
 * insertion-ordered map.
 */
package com.install4j.gui.views.installer.beaninfos.propertytypes;

import com.welneria.internal.util.StringUtil;
import com.install4j.gui.views.installer.beaninfos.keyvalue.table.KeyValueMapPropertyEditor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyValueMapPropertyDescriptor extends AbstractPropertyConverter {
    private String context;
    private Class<? extends KeyValueMapPropertyEditor> customizerClass;

    public KeyValueMapPropertyDescriptor(String context, Class<? extends KeyValueMapPropertyEditor> customizerClass) {
        this.context = context;
        this.customizerClass = customizerClass;
    }

    public Class getPropertyClass() {
        return Map.class;
    }

    public String getContext() {
        return context;
    }

    public String toString(Object value) {
        StringBuilder buffer = new StringBuilder();
        Map<String, String> map = (Map<String, String>) value;
        // A null map gives an empty string.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A separator goes before every entry except the first.
                if (!buffer.isEmpty()) buffer.append("; ");

                appendKeyValue(buffer, entry.getKey(), entry.getValue());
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
        // A LinkedHashMap keeps the entries in input order. A repeated key keeps its first
        // position, but its later value replaces the earlier one.
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (String s : list) {
            // The limit of 2 splits only at the first "=": "a=b=c" maps "a" to "b=c", and "flag"
            // maps "flag" to an empty string.
            String[] parts = s.split("=", 2);
            result.put(parts[0], parts.length == 2 ? parts[1] : "");
        }
        return result;
    }

    public Class getPropertyCustomizerClass() {
        return customizerClass;
    }
}
