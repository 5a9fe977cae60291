package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.install4j.gui.views.installer.beaninfos.keyvalue.NamespaceMappingBeanInfo;
import com.install4j.gui.views.installer.beaninfos.keyvalue.RequestHeaderBeanInfo;
import com.install4j.runtime.beans.KeyValuePair;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class KeyValueTableModelTest {

    /** The table shows the pairs by key and value; an edited cell reaches the pair, and commit writes the list back. */
    @Test
    void showsEditsAndCommitsPairs() {
        int[] modifications = new int[1];
        KeyValueTableModel table = new KeyValueTableModel(() -> modifications[0]++, null, "header", "headers", "Name", "Value", false);
        List<KeyValuePair> pairs = new ArrayList<>(List.of(new KeyValuePair("Accept", "text/html"), new KeyValuePair("X-Id", "7")));
        table.setPairs(pairs);

        assertEquals(2, table.getRowCount());
        assertEquals("Name", table.getColumnName(0));
        assertEquals("X-Id", table.getValueAt(1, 0));
        assertEquals("text/html", table.getValueAt(0, 1));
        assertTrue(table.containsKey("Accept"));

        table.setValueAt("8", 1, 1);
        table.setValueAt("8", 1, 1);
        assertEquals(1, modifications[0]);
        table.commitPairs();
        assertEquals("8", pairs.get(1).getValue());
        assertEquals(2, pairs.size());
    }

    /** A map customizer refuses a key that is there already and stores its rows as a new map on OK; a list customizer keeps two pairs with one key. */
    @Test
    void customizersStoreRowsOnOkAndKeepDuplicatesOnlyInLists() {
        Map<String, String> namespaces = new LinkedHashMap<>(Map.of("a", "urn:a"));
        NamespaceMappingBeanInfo mappings = new NamespaceMappingBeanInfo();
        mappings.setValue(namespaces, null);
        KeyValueTableModel table = (KeyValueTableModel) mappings.getComponent(0);
        assertEquals("Prefix", table.getColumnName(0));
        table.addNewRow();
        table.setValueAt("b", 1, 0);
        table.setValueAt("urn:b", 1, 1);
        table.setValueAt("a", 1, 0);
        assertTrue(mappings.ok());
        assertEquals(List.of(Map.entry("a", "urn:a"), Map.entry("b", "urn:b")), List.copyOf(((Map<String, String>) mappings.getValue()).entrySet()));
        assertEquals(Map.of("a", "urn:a"), namespaces);

        RequestHeaderBeanInfo headers = new RequestHeaderBeanInfo();
        headers.setValue(List.of(new KeyValuePair("Accept", "text/html"), new KeyValuePair("X-Id", "7")), null);
        ((KeyValueTableModel) headers.getComponent(0)).setValueAt("Accept", 1, 0);
        assertTrue(headers.ok());
        List<KeyValuePair> stored = (List<KeyValuePair>) headers.getValue();
        assertEquals(List.of("Accept", "Accept"), List.of(stored.get(0).getKey(), stored.get(1).getKey()));
    }
}
