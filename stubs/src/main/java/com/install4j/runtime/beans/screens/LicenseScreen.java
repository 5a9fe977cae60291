// Stand-in for the installer runtime's LicenseScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.util.DisplayTextArea;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/** The licence text of the displayed text file and the choice to accept it (messages LicenseAccepted, LicenseNotAccepted). */
public class LicenseScreen extends SystemScreen implements ActionListener {
    private ExternalFile displayedTextFile;
    private final ButtonGroup choice = new ButtonGroup();

    @Override
    public JComponent createComponent() {
        JPanel panel = (JPanel) super.createComponent();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints text = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
        addDisplayTextArea(licenseText(), panel, text);
        for (String key : new String[] {"LicenseAccepted", "LicenseNotAccepted"}) {
            JRadioButton button = new JRadioButton(getContext().getMessage(key), key.equals("LicenseNotAccepted"));
            button.addActionListener(this);
            choice.add(button);
            panel.add(button, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }
        return panel;
    }

    private String licenseText() {
        if (displayedTextFile == null) {
            return "";
        }
        try {
            return Files.readString(getContext().getExternalFile(displayedTextFile, false).toPath());
        } catch (IOException e) {
            return e.toString();
        }
    }

    protected DisplayTextArea addDisplayTextArea(String text, JPanel panel, GridBagConstraints constraints) {
        DisplayTextArea area = new DisplayTextArea();
        area.setText(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        panel.add(area, constraints);
        return area;
    }

    /** The choice shown is handed on as a click on it would be, so Next is as that choice leaves it. */
    @Override
    public void activated() {
        for (AbstractButton button : Collections.list(choice.getElements())) {
            if (button.isSelected()) {
                actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
            }
        }
    }

    /** The user's choice: the runner reports it, and Next goes on only once the licence is accepted. */
    @Override
    public void actionPerformed(ActionEvent e) {
        System.out.println("licence choice: " + e.getActionCommand());
        getContext().getWizardContext().setNextButtonEnabled(e.getActionCommand().equals(getContext().getMessage("LicenseAccepted")));
    }

    public ExternalFile getDisplayedTextFile() {
        return displayedTextFile;
    }

    public void setDisplayedTextFile(ExternalFile displayedTextFile) {
        this.displayedTextFile = displayedTextFile;
    }

    public boolean isAllRead() {
        return true;
    }
}
