// Stand-in for the installer runtime's LicenseScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.util.DisplayTextArea;

import javax.swing.JPanel;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LicenseScreen extends SystemScreen implements ActionListener {
    private ExternalFile displayedTextFile;

    protected DisplayTextArea addDisplayTextArea(String text, JPanel panel, GridBagConstraints constraints) {
        DisplayTextArea area = new DisplayTextArea();
        area.setText(text);
        panel.add(area, constraints);
        return area;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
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
