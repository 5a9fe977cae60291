/*
 * Declares a single editable string column named "Pattern", which CertificateTable uses as its key
 * column. Its definition is created once, so identity checks against it hold.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.table.model.ColumnDefinition;
import com.welneria.internal.gui.table.model.ColumnKey;

public enum PatternColumn implements ColumnKey {
    PATTERN(new ColumnDefinition().name("Pattern").type(String.class).editable(true)),;

    private final ColumnDefinition definition;

    PatternColumn(ColumnDefinition definition) {
        this.definition = definition;
    }

    @Override
    public ColumnDefinition getDefinition() {
        return definition;
    }
}
