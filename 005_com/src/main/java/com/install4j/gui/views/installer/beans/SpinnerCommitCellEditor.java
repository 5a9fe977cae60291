/*
 * Cell editor for insets values whose popup commits any text typed into its spinners before the
 * chosen value is read. createExComboBox supplies a combo box whose popup is a CommitChooserPanel.
 * That panel records each spinner it creates and, in prepareSelectedObject, calls commitEdit on
 * each before the superclass builds the result.
 */
package com.install4j.gui.views.installer.beans;

import com.jidesoft.combobox.ExComboBox;
import com.jidesoft.combobox.InsetsChooserPanel;
import com.jidesoft.combobox.InsetsExComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.grid.InsetsCellEditor;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class SpinnerCommitCellEditor extends InsetsCellEditor {

    public ExComboBox createExComboBox() {
        return new CommitComboBox();
    }

    private static class CommitComboBox extends InsetsExComboBox {
        
        protected PopupPanel createInsetsChooserPanel(Action selectedAction, Action unselectedAction)
        {
            return new CommitChooserPanel(selectedAction, unselectedAction);
        }

    }

    private static class CommitChooserPanel extends InsetsChooserPanel {
        
        /**
         * Every spinner made by createSpinner, kept so their pending edits can be committed
         * together.
         */
        private List<JSpinner> spinners;

        public CommitChooserPanel(Action selectedAction, Action unselectedAction)
        {
            super(selectedAction, unselectedAction);
        }

        @Override
        protected void initComponents()
        {
            // Created before super.initComponents so the list already exists when createSpinner
            // adds to it during that call.
            spinners = new ArrayList<>();
            super.initComponents();
        }

        @Override
        protected JSpinner createSpinner(SpinnerModel spinnerModel)
        {
            JSpinner spinner = super.createSpinner(spinnerModel);
            spinners.add(spinner);
            return spinner;
        }

        @Override
        protected void prepareSelectedObject()
        {
            // Without these commits, text typed but not yet confirmed in a spinner would be
            // ignored when the selected value is built.
            for (JSpinner spinner : spinners) {
                try {
                    // A spinner whose text does not parse keeps its last valid value; the error is
                    // printed and the remaining spinners are still committed.
                    spinner.commitEdit();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            super.prepareSelectedObject();
        }
    }

}
