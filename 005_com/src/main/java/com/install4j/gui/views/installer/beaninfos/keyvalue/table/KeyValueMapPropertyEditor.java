package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Customizer for a string map. Each key is one row, so a key cannot be entered twice.
 */
public class KeyValueMapPropertyEditor extends KeyValueTablePropertyEditor {

    @Override
    public boolean allowsDuplicateKeys() {
        return false;
    }

    @Override
    protected List<KeyValuePair> extractPairs(Object value) {
        List<KeyValuePair> pairs = new ArrayList<KeyValuePair>();
        if (value != null) {
            for (Map.Entry<String, String> entry : ((Map<String, String>)value).entrySet()) {
                pairs.add(new KeyValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }

    /**
     * The map keeps the rows' order.
     */
    @Override
    protected void storePairs(List<KeyValuePair> pairs) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        storeValue(map);
    }
}
