package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.install4j.runtime.beans.KeyValuePair;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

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
}
