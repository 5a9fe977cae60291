/*
 * Adjusts a wizard screen at runtime in GUI mode, doing nothing in unattended mode. It first
 * enables the forward button, which it reads by reflection from a private field of the screen
 * envelope. It then rebuilds the screen's private content panel: a grid shows a logo with three
 * localized title and text pairs beside it, and the original progress display moves to the bottom.
 * Each of the two steps sits in its own try block that swallows errors, so a failure in one leaves
 * the other to run and never stops the installer.
 */
package com.install4j.script;

import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;
import com.install4j.runtime.installer.helper.Script;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class I4jScript_Internal_1062 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * Called with the context, the screen being shown and its form environment, and returns
     * nothing; every effect is on Swing components.
     */
    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws java.lang.Exception {

        // Unattended installs have no window to change, so the method returns before any
        // reflection or Swing work.
        if (context.isUnattended()) {
            return;
        }

        try {
            // special case to enable the next button on the welcome screen
            ScreenEnvelope se = com.calremex.install4j.InstallUtil
                    .getScreenEnvelope(context);

            // Reads the private forward button from the screen envelope by reflection. If that
            // field is renamed or missing, the button simply stays as it was.
            Field next = com.install4j.runtime.wizard.StandardScreen.class
                    .getDeclaredField("btnForward");
            // The field is private, so access must be forced; if the field is missing or the cast
            // fails, the catch below leaves the button unchanged.
            next.setAccessible(true);

            ((JButton) next.get(se)).setEnabled(true);
        } catch (Exception e) {
            // failure here is ignored
        }

        // Kept apart from the button step so the layout rebuild still runs when enabling the
        // button fails; the Throwable catch at the end hides any error here too.
        try {
            Field panelField = com.install4j.runtime.beans.screens.SystemScreen.class
                    .getDeclaredField("panel");
            panelField.setAccessible(true);
            // The panel is read from the screen passed in, not the envelope; if anything throws
            // before removeAll, the panel keeps the layout install4j built.
            JPanel panel = (JPanel) panelField.get(screen);

            // Assumes the first child is the ProgressDisplay. It is held in a local because
            // removeAll below detaches it, and it is added back at PAGE_END.
            ProgressDisplay progress = (ProgressDisplay) panel.getComponents()[0];
            // Turns off the text lines and the detail area of the progress display, so the new
            // grid above carries the text.
            progress.setTextLinesEnabled(false);
            progress.setDetailVisible(false);

            JPanel holder = new JPanel();
            holder.setLayout(new GridBagLayout());

            // The variable must hold a File; if it is null, getPath throws, the catch swallows it
            // and the panel stays as built.
            File imageFile = (File) context.getVariable("EXTF_vuze_logo_128x132.png");

            JLabel imageLabel = new JLabel(new ImageIcon(imageFile.getPath()));

            // Both fonts derive from the label's default font: titles are bold and adjusted by +8.
            // Body text is adjusted by -2 on macOS and left at the default elsewhere.
            Font headerFont = com.calremex.install4j.InstallUtil.getAdjustedFont(
                    imageLabel, Font.BOLD, 8);
            Font textFont = com.install4j.api.Util.isMacOS() ? com.calremex.install4j.InstallUtil
                    .getAdjustedFont(imageLabel, Font.PLAIN, -2) : imageLabel.getFont();

            // Text comes from the installer's localized messages, so each key must exist in its
            // message bundles.
            JLabel l_find_title = new JLabel(context.getMessage("installation.find"));
            l_find_title.setFont(headerFont);
            JLabel l_find = new JLabel(context.getMessage("installation.find.text"));
            l_find.setFont(textFont);

            JLabel l_download_title = new JLabel(context.getMessage("installation.download"));
            l_download_title.setFont(headerFont);
            JLabel l_download = new JLabel(context.getMessage("installation.download.text"));
            l_download.setFont(textFont);

            JLabel l_play_title = new JLabel(context.getMessage("installation.play"));
            l_play_title.setFont(headerFont);
            JLabel l_play = new JLabel(context.getMessage("installation.play.text"));
            l_play.setFont(textFont);

            // The logo cell starts at column 2, row 1, spanning 2 columns and 7 rows. Weights of
            // 1.0 give it all spare space, with a 30-pixel left inset.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridheight = 7;
            gbc.gridwidth = 2;
            gbc.gridx = 2;
            gbc.gridy = 1;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;
            gbc.insets = new Insets(0, 30, 10, 0);
            holder.add(imageLabel, gbc);

            // Spans and weights go back to 1 and 0, so each text cell keeps its preferred size
            // while the logo cell absorbs the slack.
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;

            // Column 4 sits just right of the logo's columns 2–3. Each later gridy++ stacks the
            // labels down rows 1 to 6 inside the logo's 7-row span: titles on rows 1, 3 and 5,
            // texts on 2, 4 and 6.
            gbc.gridx += 2;
            // Only the first title gets a 20-pixel top inset. Each text gets a 30-pixel bottom
            // inset to separate the groups, and titles get 5 to sit close to their text.
            gbc.insets = new Insets(20, 0, 5, 20);
            holder.add(l_find_title, gbc);
            gbc.gridy++;
            gbc.insets = new Insets(0, 0, 30, 20);
            holder.add(l_find, gbc);

            gbc.gridy++;
            gbc.insets = new Insets(0, 0, 5, 20);
            holder.add(l_download_title, gbc);
            gbc.gridy++;
            gbc.insets = new Insets(0, 0, 30, 20);
            holder.add(l_download, gbc);

            gbc.gridy++;
            gbc.insets = new Insets(0, 0, 5, 20);
            holder.add(l_play_title, gbc);
            gbc.gridy++;
            // The last text drops the 20-pixel right inset that the others carry.
            gbc.insets = new Insets(0, 0, 30, 0);
            holder.add(l_play, gbc);

            // Clearing the panel detaches the progress display; it must already be held in the
            // local from earlier for the re-add below to work.
            panel.removeAll();
            panel.setLayout(new BorderLayout());
            panel.add(holder, BorderLayout.CENTER);
            panel.add(progress, BorderLayout.PAGE_END);

            // Runs last, after the panel has its new children, on the envelope fetched again from
            // the context.
            com.calremex.install4j.InstallUtil.setWizardColors(com.calremex.install4j.InstallUtil.getScreenEnvelope(context));
        } catch (Throwable e) {
        }

    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Three arguments arrive here, unlike the two of the action scripts; eval returns nothing,
        // so evaluate returns null.
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        return null;
    }

}
