/*
 * Sets up the map-backed key-value table editor for wizard index steps, with Key and Step Name
 * columns. The note explains that later screens use these keys to activate the matching steps in
 * the wizard index.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue;

import com.install4j.gui.views.installer.beaninfos.keyvalue.table.KeyValueMapPropertyEditor;

public class WizardIndexStepBeanInfo extends KeyValueMapPropertyEditor {

    @Override
    protected String getItemName() {
        return "wizard index step";
    }

    @Override
    protected String getItemsName() {
        return "wizard index steps";
    }

    @Override
    protected String getKeyHeader() {
        return "Key";
    }

    @Override
    protected String getValueHeader() {
        return "Step Name";
    }

    @Override
    protected String getNote() {
        return "Use the keys in subsequent screens to activate the corresponding steps in the wizard index.";
    }

}
