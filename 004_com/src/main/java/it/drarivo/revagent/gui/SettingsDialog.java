/*
 * Lets the user view and change the shared Settings in one dialog: an OpenGL flag, a forced
 * maximum heap size, a user agent string, an ordered list of extra JRE runtime parameters, logging
 * to a file and update checks. The constructor builds the widgets, sets the heap slider's range
 * for the platform, then copies the Settings singleton into the widgets through loadFromSettings.
 * The button handlers change only widget state and the list model. Nothing reaches Settings until
 * OK runs saveToSettings(true), which writes every widget back, saves to file and reconfigures
 * Logger. Cancel, or closing the window, disposes the dialog and drops the edits.
 */
package it.drarivo.revagent.gui;

import it.drarivo.revagent.RemotEyeViewerAgent;
import it.drarivo.revagent.data.Settings;
import it.drarivo.revagent.util.ClientUtil;
import it.drarivo.revagent.util.Logger;

import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

/**
 * Each instance reads Settings only once, when it is built, because loadFromSettings is called
 * only from the constructor; to show fresh values a new dialog has to be constructed.
 */
public class SettingsDialog extends javax.swing.JDialog {

    /**
     * Model behind paramsList, replaced by loadFromSettings. The add, edit, delete and move
     * handlers change it directly, and saveToSettings reads it back through paramsList.getModel(),
     * which returns this same object.
     */
    private DefaultListModel listModel;

    /**
     * Creates new form SettingsDialog
     */
    public SettingsDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first: it creates every widget that the following lines and
        // loadFromSettings touch, and it registers the slider listener that writes the amount
        // label.
        initComponents();
        this.setIconImages(RemotEyeViewerAgent.getInstance().getFrameIconImages());
        // Slider bounds are in MB. The 32-bit range is chosen only on Windows with os.arch
        // reported as x86; every other platform or architecture, including a 32-bit JVM off
        // Windows, gets the wide range.
        String osArch = "x64";
        if (ClientUtil.isWindows() && System.getProperty("os.arch").equals("x86"))
            osArch = "x86";
        if (osArch.equals("x86")) {
            // Example: a 32-bit Windows JVM gets 256 to 1280 MB, and anything else gets 640 to
            // 32768 MB.
            maxMemorySlider.setMaximum(1280);
            maxMemorySlider.setMinimum(256);
        }
        else {
            maxMemorySlider.setMaximum(32768);
            maxMemorySlider.setMinimum(640);
        }
        // Centres over the owner using the size that pack computed at the end of initComponents.
        this.setLocationRelativeTo(this.getOwner());
        // Runs after the bounds are set, because with the slider's default 0 to 100 range setValue
        // would clamp a stored 2048 down to 100. A stored value outside the new range is still
        // clamped: 4096 on 32-bit Windows shows as 1280 and is saved as 1280 if OK is pressed.
        loadFromSettings();
    }

    /**
     * Copies each Settings value into its widget. It mirrors saveToSettings field for field, so a
     * setting added to one method needs a matching line in the other.
     */
    private void loadFromSettings() {
        openGLCheckBox.setSelected(Settings.getInstance().isEnableOpenGLPipeline());
        userAgentTextField.setText(Settings.getInstance().getUserAgent());
        forceMaxMemoryCheckBox.setSelected(Settings.getInstance().isForceMaxMemory());
        maxMemorySlider.setValue(Settings.getInstance().getMaxHeapSizeMegabytes());
        // setSelected does not fire the check box's ActionListener, so the enabled state of the
        // three memory widgets is synced here by hand rather than through
        // forceMaxMemoryCheckBoxActionPerformed.
        maxMemoryLabel.setEnabled(forceMaxMemoryCheckBox.isSelected());
        maxMemorySlider.setEnabled(forceMaxMemoryCheckBox.isSelected());
        maxMemoryAmountLabel.setEnabled(forceMaxMemoryCheckBox.isSelected());
        // A fresh model on each call, so the list holds exactly the stored parameters in stored
        // order. Inserting at i while the model grows from empty is the same as appending.
        listModel = new DefaultListModel();
        paramsList.setModel(listModel);
        ArrayList<String> jreParamsList = Settings.getInstance().getOtherJRERuntimeParams();
        for (int i = 0; i < jreParamsList.size(); i++) {
            listModel.insertElementAt(jreParamsList.get(i), i);
        }
        // Replaces the checked default that initComponents gives this box.
        enableLogCheckBox.setSelected(Settings.getInstance().isLogToFileEnabled());
        logFilePathnameTextField.setText(Settings.getInstance().getLogFilePathname());
        checkForUpdatesCheckBox.setSelected(Settings.getInstance().isCheckForUpdates());
    }

    /**
     * Writes every widget back into the Settings singleton; with saveToFile false only the
     * in-memory copy changes. The heap size is taken from the slider even when forcing is off, so
     * the number is kept for the next time the box is ticked.
     */
    private void saveToSettings(boolean saveToFile) {
        Settings.getInstance().setEnableOpenGLPipeline(openGLCheckBox.isSelected());
        Settings.getInstance().setForceMaxMemory(forceMaxMemoryCheckBox.isSelected());
        Settings.getInstance().setMaxHeapSizeMegabytes(maxMemorySlider.getValue());
        Settings.getInstance().setUserAgent(userAgentTextField.getText());
        // Copies the model into a new ArrayList, so Settings does not hold the dialog's model. An
        // empty list is stored as an empty ArrayList, not null.
        int numParams = paramsList.getModel().getSize();
        ArrayList<String> jreParamsList = new ArrayList<String>();
        for (int i = 0; i < numParams; i++) {
            jreParamsList.add((String)paramsList.getModel().getElementAt(i));
        }
        Settings.getInstance().setOtherJRERuntimeParams(jreParamsList);
        Settings.getInstance().setLogToFileEnabled(enableLogCheckBox.isSelected());
        Settings.getInstance().setLogFilePathname(logFilePathnameTextField.getText());
        Settings.getInstance().setCheckForUpdates(checkForUpdatesCheckBox.isSelected());
        // All setters run before the write, so the file receives the new values.
        if (saveToFile) {
            // On a failed write the user only sees an error message, and the in-memory Settings
            // keep the new values.
            if (!Settings.getInstance().saveToFile()) {
                javax.swing.JOptionPane.showMessageDialog(this, AppStringTable.getInstance().get("settings.failedToSave"), AppStringTable.getInstance().get("generic.error"), javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            // Logger is reconfigured from Settings even when the write failed, so logging follows
            // the new choices for the rest of this run either way.
            Logger.setLogToFileEnabled(Settings.getInstance().isLogToFileEnabled());
            Logger.setLogFilePathname(Settings.getInstance().getLogFilePathname());
        }
    }

    /**
     * Apre una dialog per la selezione di un path in una JTextField. Se viene selezionato correttamente un path, compila correttamente la JTextField
     *
     * @param pathnameField a componente JTextField.
     */
    private void browseForFolder(javax.swing.JTextField pathnameField) {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        File initialDir = new File(pathnameField.getText());
        chooser.setSelectedFile(initialDir);
        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            String pathname = chooser.getSelectedFile().getAbsolutePath();
            pathnameField.setText(pathname);
        }
    }

    /**
     * Apre una dialog per la selezione di un file in una JTextField.
     *
     * @param pathnameField a componente JTextField.
     */
    private void browseForFile(javax.swing.JTextField pathnameField) {
        // Works like browseForFolder, but only files can be picked.
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
        File initialDir = new File(pathnameField.getText());
        chooser.setSelectedFile(initialDir);
        // A save dialog rather than an open dialog, so the user can type the name of a file that
        // does not exist yet.
        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            String pathname = chooser.getSelectedFile().getAbsolutePath();
            pathnameField.setText(pathname);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds and lays out the widgets with GroupLayout. Captions come from AppStringTable, so
        // visible text is changed in the string table, not here. The initial selected and enabled
        // states set here are defaults that the constructor's call to loadFromSettings overwrites.
        jreSelPolicyButtonGroup = new javax.swing.ButtonGroup();
        settingsMainPanel = new javax.swing.JPanel();
        openGLCheckBox = new javax.swing.JCheckBox();
        forceMaxMemoryCheckBox = new javax.swing.JCheckBox();
        enableLogCheckBox = new javax.swing.JCheckBox();
        maxMemoryLabel = new javax.swing.JLabel();
        maxMemorySlider = new javax.swing.JSlider();
        maxMemoryAmountLabel = new javax.swing.JLabel();
        logFilePathnameLabel = new javax.swing.JLabel();
        logFilePathnameTextField = new javax.swing.JTextField();
        logFileBrowseButton = new javax.swing.JButton();
        jreOptionsLabel = new javax.swing.JLabel();
        userAgentLabel = new javax.swing.JLabel();
        userAgentTextField = new javax.swing.JTextField();
        otherRuntimeParamsLabel = new javax.swing.JLabel();
        otherRuntimeParamsTextField = new javax.swing.JTextField();
        addParamButton = new javax.swing.JButton();
        paramsScrollPane = new javax.swing.JScrollPane();
        paramsList = new javax.swing.JList<String>();
        editParamButton = new javax.swing.JButton();
        deleteParamButton = new javax.swing.JButton();
        moveUpParamButton = new javax.swing.JButton();
        moveDownParamButton = new javax.swing.JButton();
        checkForUpdatesCheckBox = new javax.swing.JCheckBox();
        jSeparator1 = new javax.swing.JSeparator();
        cancelButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();

        // Closing with the window's close button disposes the dialog without calling
        // saveToSettings, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(AppStringTable.getInstance().get("settings.title"));

        settingsMainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(AppStringTable.getInstance().get("settings.title")));

        openGLCheckBox.setText(AppStringTable.getInstance().get("settings.jreEnableOpenGL"));

        forceMaxMemoryCheckBox.setText(AppStringTable.getInstance().get("settings.forceMaxMemory"));
        // Keeps the enabled state of the memory label, slider and amount label in step with this
        // box whenever the user clicks it.
        forceMaxMemoryCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                forceMaxMemoryCheckBoxActionPerformed(evt);
            }
        });

        enableLogCheckBox.setSelected(true);
        enableLogCheckBox.setText(AppStringTable.getInstance().get("settings.enableLogToFile"));

        maxMemoryLabel.setText(AppStringTable.getInstance().get("settings.jreMaxMemory"));
        // Disabled until loadFromSettings or the check box enables it, together with the slider
        // and amount label.
        maxMemoryLabel.setEnabled(false);

        maxMemorySlider.setEnabled(false);
        // The amount label gets its text only from this listener. It is first set when the
        // constructor's setMinimum raises the value from the slider's default, and again whenever
        // loadFromSettings or the user moves the value.
        maxMemorySlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                onMaxMemorySliderStateChanged(evt);
            }
        });

        maxMemoryAmountLabel.setEnabled(false);

        logFilePathnameLabel.setText(AppStringTable.getInstance().get("settings.logFilePathname"));

        // Read-only, so the log path can change only through the Browse button: it always comes
        // from the file chooser or from Settings.
        logFilePathnameTextField.setEditable(false);

        logFileBrowseButton.setText(AppStringTable.getInstance().get("generic.browse"));
        logFileBrowseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                logFileBrowseButtonActionPerformed(evt);
            }
        });

        jreOptionsLabel.setText(AppStringTable.getInstance().get("settings.jreOptions"));

        userAgentLabel.setText(AppStringTable.getInstance().get("settings.userAgent"));

        otherRuntimeParamsLabel.setText(AppStringTable.getInstance().get("settings.jreOtherRuntimeParams"));

        addParamButton.setText(AppStringTable.getInstance().get("generic.add"));
        addParamButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAddParamActionPerformed(evt);
            }
        });

        // The list scrolls inside this pane once the parameters outgrow the height the layout
        // gives it.
        paramsScrollPane.setViewportView(paramsList);

        editParamButton.setText(AppStringTable.getInstance().get("generic.edit"));
        editParamButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEditParamsActionPerformed(evt);
            }
        });

        deleteParamButton.setText(AppStringTable.getInstance().get("generic.delete"));
        deleteParamButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDeleteParamActionPerformed(evt);
            }
        });

        moveUpParamButton.setText(AppStringTable.getInstance().get("generic.moveUp"));
        moveUpParamButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMoveUpParamActionPerformed(evt);
            }
        });

        moveDownParamButton.setText(AppStringTable.getInstance().get("generic.movoDown"));
        moveDownParamButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMoveDownParamActionPerformed(evt);
            }
        });

        checkForUpdatesCheckBox.setText(AppStringTable.getInstance().get("settings.checkForUpdates"));

        // Horizontal layout: the JRE rows are indented 10 px, the memory label 21 px more under
        // its check box, and the log path row 15 px. The five parameter buttons form a column to
        // the right of the user agent field and the parameter list.
        javax.swing.GroupLayout settingsMainPanelLayout = new javax.swing.GroupLayout(settingsMainPanel);
        settingsMainPanel.setLayout(settingsMainPanelLayout);
        settingsMainPanelLayout.setHorizontalGroup(
            settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator1)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, settingsMainPanelLayout.createSequentialGroup()
                        .addGap(15, 15, 15)
                        .addComponent(logFilePathnameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(logFilePathnameTextField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(logFileBrowseButton))
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addComponent(openGLCheckBox)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, settingsMainPanelLayout.createSequentialGroup()
                                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                        .addComponent(userAgentLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(userAgentTextField))
                                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                        .addComponent(otherRuntimeParamsLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(paramsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                                            .addComponent(otherRuntimeParamsTextField))))
                                .addGap(12, 12, 12)
                                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(addParamButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                    .addComponent(editParamButton, javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(deleteParamButton, javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(moveUpParamButton, javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(moveDownParamButton, javax.swing.GroupLayout.Alignment.TRAILING)))))
                    .addComponent(enableLogCheckBox)
                    .addComponent(jreOptionsLabel)
                    .addComponent(checkForUpdatesCheckBox)
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(forceMaxMemoryCheckBox)
                            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(maxMemoryLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(maxMemorySlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(maxMemoryAmountLabel)))))
                .addContainerGap())
        );

        // The five parameter buttons take one shared width, that of the widest caption, so the
        // column lines up whatever the translated text.
        settingsMainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {addParamButton, deleteParamButton, editParamButton, moveDownParamButton, moveUpParamButton});

        // Both labels get the same width, so the user agent field and the parameter field and list
        // start at the same x.
        settingsMainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {otherRuntimeParamsLabel, userAgentLabel});

        // Vertical order: JRE header, OpenGL, memory box and slider row, user agent, parameter
        // entry with Add, the list beside the remaining buttons, a separator, the logging rows,
        // then update checks.
        settingsMainPanelLayout.setVerticalGroup(
            settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(settingsMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jreOptionsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(openGLCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(forceMaxMemoryCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(maxMemoryLabel)
                    .addComponent(maxMemorySlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxMemoryAmountLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userAgentLabel)
                    .addComponent(userAgentTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(otherRuntimeParamsLabel)
                    .addComponent(otherRuntimeParamsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addParamButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(settingsMainPanelLayout.createSequentialGroup()
                        .addComponent(editParamButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteParamButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(moveUpParamButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moveDownParamButton))
                    .addComponent(paramsScrollPane))
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(enableLogCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(logFilePathnameLabel)
                    .addComponent(logFilePathnameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(logFileBrowseButton))
                .addGap(18, 18, 18)
                .addComponent(checkForUpdatesCheckBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linked heights keep each label as tall as its field, so the rows stay aligned.
        settingsMainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {userAgentLabel, userAgentTextField});

        settingsMainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {otherRuntimeParamsLabel, otherRuntimeParamsTextField});

        // The memory label, slider and amount label share one height, so the row does not jump
        // when the amount text changes.
        settingsMainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {maxMemoryAmountLabel, maxMemoryLabel, maxMemorySlider});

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

        // Content pane: the settings panel fills the width, and OK and Cancel sit right-aligned
        // below it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton))
                    .addComponent(settingsMainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // OK and Cancel take the same width, so differently long captions give equal buttons.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(settingsMainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

        // Sizes the dialog to its preferred layout. This has to happen before the constructor
        // centres it, which needs a real size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Chooses a file, not a folder, for the log path. The result goes into the read-only field and
     * reaches Settings only when OK is pressed.
     */
    private void logFileBrowseButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_logFileBrowseButtonActionPerformed
        browseForFile(logFilePathnameTextField);
    }//GEN-LAST:event_logFileBrowseButtonActionPerformed

    /**
     * Saves, then disposes. If writing the file fails, the modal error message is shown first, and
     * the dialog closes once it is dismissed.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        saveToSettings(true);
        this.dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Disposes without touching Settings, so all edits since the dialog opened are dropped and the
     * in-memory Settings keep their earlier values.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        this.dispose();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Shows the slider value in decimal units, dividing by 1000 rather than 1024. Below 1000 the
     * double prints with one decimal, e.g. 640 becomes 640.0 MB. From 1000 up it is divided by
     * 1000 and rounded to two places: 1536 gives 1.536, round(153.6) = 154, so 1.54 GB; 32768
     * gives 32.77 GB.
     */
    private void onMaxMemorySliderStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_onMaxMemorySliderStateChanged
        double value = this.maxMemorySlider.getValue();
        if (value < 1000d)
            this.maxMemoryAmountLabel.setText(value + " MB");
        else {
            double dValue = value/1000d;
            dValue = Math.round(dValue*100d)/100d;
            this.maxMemoryAmountLabel.setText(dValue + " GB");
        }
    }//GEN-LAST:event_onMaxMemorySliderStateChanged

    /**
     * Appends the typed text as one parameter and clears the field. Only the exact empty string is
     * rejected: text made of spaces is added as it is, and duplicates are allowed, so the list may
     * hold the same parameter twice.
     */
    private void onAddParamActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAddParamActionPerformed
        String param = this.otherRuntimeParamsTextField.getText();
        if (param.equals(""))
            return;
        this.listModel.addElement(param);
        this.otherRuntimeParamsTextField.setText("");
    }//GEN-LAST:event_onAddParamActionPerformed

    /**
     * Replaces the selected parameter with the text entered in a prompt prefilled with its current
     * value. With nothing selected the index is -1 and nothing happens. Cancelling returns null
     * and leaves the entry unchanged. Unlike Add, an empty answer is stored as an empty entry.
     */
    private void onEditParamsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onEditParamsActionPerformed
        int curIndex = this.paramsList.getSelectedIndex();
        if (curIndex == -1)
            return;
        String selParam = (String)this.listModel.getElementAt(curIndex);
        String newParam = (String)javax.swing.JOptionPane.showInputDialog(this, AppStringTable.getInstance().get("settings.insertValue"), AppStringTable.getInstance().get("settings.editParameter"), javax.swing.JOptionPane.PLAIN_MESSAGE, null, null, selParam);
        if (newParam != null)
            this.listModel.set(curIndex, newParam);
    }//GEN-LAST:event_onEditParamsActionPerformed

    /**
     * Removes the selected entry. With nothing selected getSelectedIndex is -1, and the guard
     * skips remove, which would throw for that index.
     */
    private void onDeleteParamActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDeleteParamActionPerformed
        if (this.paramsList.getSelectedIndex() >= 0)
            this.listModel.remove(this.paramsList.getSelectedIndex());
    }//GEN-LAST:event_onDeleteParamActionPerformed

    /**
     * Moves the selected entry up one place by taking out its upper neighbour and reinserting it
     * just below. Example: [a, b, c] with b at index 1 selected: removing index 0 gives [b, c],
     * and inserting a at 1 gives [a, b, c] reordered as [b, a, c].
     */
    private void onMoveUpParamActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onMoveUpParamActionPerformed
        int curIndex = this.paramsList.getSelectedIndex();
        if (curIndex <= 0) // Se è al primo posto, ritorna
            return;
        String swap = (String)this.listModel.getElementAt(curIndex-1);
        this.listModel.remove(curIndex-1);
        this.listModel.insertElementAt(swap, curIndex);
    }//GEN-LAST:event_onMoveUpParamActionPerformed

    /**
     * Moves the selected entry down one place by taking out its lower neighbour and inserting it
     * at the current index, then selects curIndex+1 so the moved entry stays highlighted. Example:
     * [a, b, c] with b at 1: removing index 2 gives [a, b], inserting c at 1 gives [a, c, b], and
     * selecting 2 picks b.
     */
    private void onMoveDownParamActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onMoveDownParamActionPerformed
        int curIndex = this.paramsList.getSelectedIndex();
        if (curIndex < 0 || curIndex == (this.listModel.getSize()-1)) // Se non ha nulla selezionato  o se ha l'ultimo elemento  selezionato, ritorna
            return;
        String swap = (String)this.listModel.getElementAt(curIndex+1);
        this.listModel.remove(curIndex+1);
        this.listModel.insertElementAt(swap, curIndex);
        this.paramsList.setSelectedIndex(curIndex+1);
    }//GEN-LAST:event_onMoveDownParamActionPerformed

    /**
     * The slider keeps its value while disabled, and saveToSettings stores that value whether or
     * not forcing is on.
     */
    private void forceMaxMemoryCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_forceMaxMemoryCheckBoxActionPerformed
        this.maxMemoryLabel.setEnabled(forceMaxMemoryCheckBox.isSelected());
        this.maxMemorySlider.setEnabled(forceMaxMemoryCheckBox.isSelected());
        this.maxMemoryAmountLabel.setEnabled(forceMaxMemoryCheckBox.isSelected());
    }//GEN-LAST:event_forceMaxMemoryCheckBoxActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addParamButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox checkForUpdatesCheckBox;
    private javax.swing.JButton deleteParamButton;
    private javax.swing.JButton editParamButton;
    private javax.swing.JCheckBox enableLogCheckBox;
    private javax.swing.JCheckBox forceMaxMemoryCheckBox;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel jreOptionsLabel;
    private javax.swing.ButtonGroup jreSelPolicyButtonGroup;
    private javax.swing.JButton logFileBrowseButton;
    private javax.swing.JLabel logFilePathnameLabel;
    /**
     * Holds the log file path shown to the user; it is filled from Settings and changed only by
     * browseForFile.
     */
    private javax.swing.JTextField logFilePathnameTextField;
    private javax.swing.JLabel maxMemoryAmountLabel;
    private javax.swing.JLabel maxMemoryLabel;
    /**
     * Heap limit in MB. Its bounds come from the constructor and its value from Settings; any
     * value outside the bounds is clamped.
     */
    private javax.swing.JSlider maxMemorySlider;
    private javax.swing.JButton moveDownParamButton;
    private javax.swing.JButton moveUpParamButton;
    private javax.swing.JButton okButton;
    private javax.swing.JCheckBox openGLCheckBox;
    private javax.swing.JLabel otherRuntimeParamsLabel;
    private javax.swing.JTextField otherRuntimeParamsTextField;
    /**
     * Displays listModel, which loadFromSettings installs. The handlers cast its elements to
     * String, which holds because only strings from Settings, the text field or the edit prompt
     * are ever added.
     */
    private javax.swing.JList<String> paramsList;
    private javax.swing.JScrollPane paramsScrollPane;
    private javax.swing.JPanel settingsMainPanel;
    private javax.swing.JLabel userAgentLabel;
    private javax.swing.JTextField userAgentTextField;
    // End of variables declaration//GEN-END:variables
}
