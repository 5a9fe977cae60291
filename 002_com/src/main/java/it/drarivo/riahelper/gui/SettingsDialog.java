/*
 * Edits the application-wide Settings singleton through a Swing dialog. The constructor builds the
 * widgets and copies the current values into them; the OK button copies them back and persists
 * them. The JRE selection policy is an integer code mapped onto three mutually exclusive radio
 * buttons, while each other option maps one-to-one onto a check box or text field. Saving also
 * pushes the logging options into Logger, so they take effect in the running session. Cancel or
 * the window's close control discards edits, because nothing reaches Settings until OK is pressed.
 */
package it.drarivo.riahelper.gui;

import it.drarivo.revagent.gui.AppStringTable;

import it.drarivo.riahelper.data.Settings;
import it.drarivo.riahelper.util.Logger;

import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Modality and owner come from the caller, and the dialog reads and writes the shared Settings
 * instance directly rather than keeping its own copy of the values.
 */
public class SettingsDialog extends javax.swing.JDialog {

    /** Creates new form SettingsDialog */
    public SettingsDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because it creates every widget field; calling
        // loadFromSettings earlier would dereference null fields.
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/it/drarivo/riahelper/images/Icon.png")).getImage());
        // Centering comes after initComponents has called pack, so the final dialog size is known
        // when the position over the owner is computed.
        setLocationRelativeTo(getOwner());
        // Filling the widgets last overrides defaults set during construction, such as the log
        // check box that initComponents pre-selects.
        loadFromSettings();
    }

    /**
     * Copies each Settings value into its widget and writes nothing back, so calling it again
     * simply throws away unsaved edits in the form.
     */
    private void loadFromSettings() {
        // JRE selection policy: 1 = embedded, 2 = installed, anything else = newest
        if (Settings.getInstance().getPolicyJRE() == 1) {
            jrePreferEmbeddedRadioButton.setSelected(true);
        } else if (Settings.getInstance().getPolicyJRE() == 2) {
            jrePreferInstalledRadioButton.setSelected(true);
        } else {
            // Any code other than 1 or 2 lands here; for example, a stored 5 shows as the newest
            // option and, if OK is pressed, saveToSettings writes it back as 0.
            jrePreferNewestRadioButton.setSelected(true);
        }
        disableJREExpCheckCheckBox.setSelected(
                Settings.getInstance().isDisableJREExpChecks() );
        openGLCheckBox.setSelected(
                Settings.getInstance().isEnableOpenGLPipeline());
        otherRuntimeParamsTextField.setText(
                Settings.getInstance().getOtherJRERuntimeParams());
        enableLogCheckBox.setSelected(
                Settings.getInstance().isLogToFileEnabled());
        logFilePathnameTextField.setText(
                Settings.getInstance().getLogFilePathname());
        checkForUpdatesCheckBox.setSelected(
                Settings.getInstance().isCheckForUpdates());
    }

    /**
     * Inverse of loadFromSettings: copies widget state into the in-memory Settings instance, then,
     * only when saveToFile is true, writes it out and applies the log options to Logger. The OK
     * handler passes true.
     */
    private void saveToSettings(boolean saveToFile) {
        // loadFromSettings selects one radio and the button group keeps exactly one selected, so
        // the final else means the newest option, stored as code 0.
        if (jrePreferEmbeddedRadioButton.isSelected()) {
            Settings.getInstance().setPolicyJRE(1);
        } else if (jrePreferInstalledRadioButton.isSelected()) {
            Settings.getInstance().setPolicyJRE(2);
        } else {
            Settings.getInstance().setPolicyJRE(0);
        }
        Settings.getInstance().setDisableJREExpChecks(
                disableJREExpCheckCheckBox.isSelected() );
        Settings.getInstance().setEnableOpenGLPipeline(
                openGLCheckBox.isSelected());
        Settings.getInstance().setOtherJRERuntimeParams(
                otherRuntimeParamsTextField.getText());
        Settings.getInstance().setLogToFileEnabled(
                enableLogCheckBox.isSelected());
        Settings.getInstance().setLogFilePathname(
                logFilePathnameTextField.getText());
        Settings.getInstance().setCheckForUpdates(
                checkForUpdatesCheckBox.isSelected());
        // When false, Settings holds the new values only in memory and Logger keeps its current
        // configuration.
        if (saveToFile) {
            // saveToFile reports failure through its boolean result; a false return shows a
            // localized error box, and the method then carries on.
            if (!Settings.getInstance().saveToFile()) {
                JOptionPane.showMessageDialog(this,
                        AppStringTable.getInstance().get("settings.failedToSave"), // message
                        AppStringTable.getInstance().get("generic.error"), // title
                        JOptionPane.ERROR_MESSAGE //messageType
                        );
            }
            // Logger is reconfigured from Settings rather than from the widgets, and these two
            // calls run whether or not the file write succeeded, so the new log choices apply to
            // the running session either way.
            Logger.setLogToFileEnabled(Settings.getInstance().isLogToFileEnabled());
            Logger.setLogFilePathname(Settings.getInstance().getLogFilePathname());
        }
    }

    /**
     * Lets the user pick a directory for the given field, starting from the field's current text;
     * on approval the field receives the absolute path, while cancelling leaves it unchanged.
     */
    private void browseForFolder(JTextField pathnameField) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        File initialDir = new File(pathnameField.getText());
        chooser.setSelectedFile(initialDir);

        // The save variant of the chooser lets the user type a name that does not exist yet
        // instead of only choosing an existing entry.
        int returnVal = chooser.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            String pathname = chooser.getSelectedFile().getAbsolutePath();
            pathnameField.setText(pathname);
        }
    }

    /**
     * Same flow as browseForFolder but restricted to files; it backs the log file Browse button
     * and is the only way the read-only log path field changes.
     */
    private void browseForFile(JTextField pathnameField) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        File initialDir = new File(pathnameField.getText());
        chooser.setSelectedFile(initialDir);

        int returnVal = chooser.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            String pathname = chooser.getSelectedFile().getAbsolutePath();
            pathnameField.setText(pathname);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every widget is created before any is configured or laid out, since the layout groups
        // below refer to all of them.
        jreSelPolicyButtonGroup = new javax.swing.ButtonGroup();
        settingsMainPanel = new javax.swing.JPanel();
        enableLogCheckBox = new javax.swing.JCheckBox();
        logFilePathnameLabel = new javax.swing.JLabel();
        logFilePathnameTextField = new javax.swing.JTextField();
        logFileBrowseButton = new javax.swing.JButton();
        jreSelPolicyLabel = new javax.swing.JLabel();
        jrePreferEmbeddedRadioButton = new javax.swing.JRadioButton();
        jrePreferInstalledRadioButton = new javax.swing.JRadioButton();
        jrePreferNewestRadioButton = new javax.swing.JRadioButton();
        jreOptionsLabel = new javax.swing.JLabel();
        openGLCheckBox = new javax.swing.JCheckBox();
        otherRuntimeParamsLabel = new javax.swing.JLabel();
        otherRuntimeParamsTextField = new javax.swing.JTextField();
        disableJREExpCheckCheckBox = new javax.swing.JCheckBox();
        checkForUpdatesCheckBox = new javax.swing.JCheckBox();
        cancelButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog without calling saveToSettings, so it
        // behaves like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(AppStringTable.getInstance().get("settings.title"));

        settingsMainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(AppStringTable.getInstance().get("settings.title")));

        // This pre-selection is only a default; loadFromSettings replaces it with the stored
        // value.
        enableLogCheckBox.setSelected(true);
        enableLogCheckBox.setText(AppStringTable.getInstance().get("settings.enableLogToFile"));

        logFilePathnameLabel.setText(AppStringTable.getInstance().get("settings.logFilePathname"));

        // With editing off, the path can be changed only through the Browse button.
        logFilePathnameTextField.setEditable(false);

        logFileBrowseButton.setText(AppStringTable.getInstance().get("generic.browse"));
        logFileBrowseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                logFileBrowseButtonActionPerformed(evt);
            }
        });

        jreSelPolicyLabel.setText(AppStringTable.getInstance().get("settings.jreSelPolicy"));

        // Putting the three radio buttons in one group makes selecting one deselect the others,
        // which lets saveToSettings map the selection to a single code.
        jreSelPolicyButtonGroup.add(jrePreferEmbeddedRadioButton);
        jrePreferEmbeddedRadioButton.setText(AppStringTable.getInstance().get("settings.jrePreferEmbedded"));

        jreSelPolicyButtonGroup.add(jrePreferInstalledRadioButton);
        jrePreferInstalledRadioButton.setText(AppStringTable.getInstance().get("settings.jrePreferInstalled"));

        jreSelPolicyButtonGroup.add(jrePreferNewestRadioButton);
        jrePreferNewestRadioButton.setText(AppStringTable.getInstance().get("settings.jrePreferNewest"));

        jreOptionsLabel.setText(AppStringTable.getInstance().get("settings.jreOptions"));

        openGLCheckBox.setText(AppStringTable.getInstance().get("settings.jreEnableOpenGL"));

        otherRuntimeParamsLabel.setText(AppStringTable.getInstance().get("settings.jreOtherRuntimeParams"));

        disableJREExpCheckCheckBox.setText(AppStringTable.getInstance().get("settings.jreDisableExpirationCheck"));

        checkForUpdatesCheckBox.setText(AppStringTable.getInstance().get("settings.checkForUpdates"));

        // GroupLayout needs both a horizontal and a vertical group that place every component; a
        // component added to only one of them makes the layout fail.
        GroupLayout settingsMainPanelLayout = new GroupLayout(settingsMainPanel);
        settingsMainPanel.setLayout(settingsMainPanelLayout);
        // Horizontally, the log path row is indented by 21 and the radio buttons and JRE options
        // by 10 under their labels; trailing gaps from 0 to Short.MAX_VALUE absorb extra width so
        // controls stay left-aligned, while the log path field stretches from a preferred width of
        // 349.
        settingsMainPanelLayout.setHorizontalGroup(
            settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addComponent(checkForUpdatesCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(logFilePathnameLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(logFilePathnameTextField, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(logFileBrowseButton))
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jrePreferNewestRadioButton)
                                            .addComponent(jrePreferInstalledRadioButton)
                                            .addComponent(jrePreferEmbeddedRadioButton)))
                                    .addComponent(enableLogCheckBox)
                                    .addComponent(jreSelPolicyLabel)
                                    .addComponent(jreOptionsLabel))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addComponent(disableJREExpCheckCheckBox)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                        .addComponent(otherRuntimeParamsLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(otherRuntimeParamsTextField))
                                    .addComponent(openGLCheckBox))
                                .addGap(10, 10, 10))))))
        );
        // Vertically, the order is the policy label, the three radio buttons, the JRE options, the
        // log row and the update check, with 18-pixel gaps between sections; BASELINE rows align
        // each label with its field.
        settingsMainPanelLayout.setVerticalGroup(
            settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jreSelPolicyLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrePreferEmbeddedRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrePreferInstalledRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrePreferNewestRadioButton)
                .addGap(18, 18, 18)
                .addComponent(jreOptionsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(disableJREExpCheckCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(openGLCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(otherRuntimeParamsLabel)
                    .addComponent(otherRuntimeParamsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(enableLogCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(logFilePathnameLabel)
                    .addComponent(logFilePathnameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(logFileBrowseButton))
                .addGap(18, 18, 18)
                .addComponent(checkForUpdatesCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        cancelButton.setText(AppStringTable.getInstance().get("generic.cancel"));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        okButton.setText(AppStringTable.getInstance().get("generic.ok"));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        // The content pane stacks the settings panel above the OK and Cancel buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The leading gap, preferred 464 and growable to Short.MAX_VALUE, pushes OK and Cancel to
        // the right edge, with OK first.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 464, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(settingsMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The flexible gap between the panel and the buttons takes any extra height, which keeps
        // the buttons at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(settingsMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap())
        );

        // pack sizes the dialog to the preferred sizes that both layouts compute; the constructor
        // positions the dialog afterwards.
        pack();
    }

    /**
     * The chosen path stays only in the text field until OK copies it into Settings.
     */
    private void logFileBrowseButtonActionPerformed(java.awt.event.ActionEvent evt) {
        browseForFile(logFilePathnameTextField);
    }

    /**
     * Saving runs before dispose, so a failure message appears while this dialog is still showing
     * as its parent.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        saveToSettings(true);
        dispose();
    }

    /**
     * Discards edits: Settings still holds its previous values because nothing was copied from the
     * widgets.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }


    // Variables declaration - do not modify
    private javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox checkForUpdatesCheckBox;
    private javax.swing.JCheckBox disableJREExpCheckCheckBox;
    private javax.swing.JCheckBox enableLogCheckBox;
    private javax.swing.JLabel jreOptionsLabel;
    /**
     * Selected for policy code 1 and saved as 1.
     */
    private javax.swing.JRadioButton jrePreferEmbeddedRadioButton;
    /**
     * Selected for policy code 2 and saved as 2.
     */
    private javax.swing.JRadioButton jrePreferInstalledRadioButton;
    /**
     * Saved as code 0, and shown for any code other than 1 or 2.
     */
    private javax.swing.JRadioButton jrePreferNewestRadioButton;
    private javax.swing.ButtonGroup jreSelPolicyButtonGroup;
    private javax.swing.JLabel jreSelPolicyLabel;
    private javax.swing.JButton logFileBrowseButton;
    private javax.swing.JLabel logFilePathnameLabel;
    /**
     * Read-only; filled from Settings and by browseForFile.
     */
    private javax.swing.JTextField logFilePathnameTextField;
    private javax.swing.JButton okButton;
    private javax.swing.JCheckBox openGLCheckBox;
    private javax.swing.JLabel otherRuntimeParamsLabel;
    private javax.swing.JTextField otherRuntimeParamsTextField;
    private javax.swing.JPanel settingsMainPanel;
    // End of variables declaration

}
