package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Customizer for a list of key-value pairs. Pairs with the same key stay separate rows.
 */
public class KeyValueListPropertyEditor extends KeyValueTablePropertyEditor {

    @Override
    public boolean allowsDuplicateKeys() {
        return true;
    }

    /**
     * The table edits copies, so the property's own list is only replaced on OK.
     */
    @Override
    protected List<KeyValuePair> extractPairs(Object value) {
        List<KeyValuePair> pairs = new ArrayList<KeyValuePair>();
        if (value != null) {
            for (KeyValuePair pair : (List<KeyValuePair>)value) {
                pairs.add(new KeyValuePair(pair.getKey(), pair.getValue()));
            }
        }
        return pairs;
    }

    @Override
    protected void storePairs(List<KeyValuePair> pairs) {
        storeValue(new ArrayList<KeyValuePair>(pairs));
    }
}
