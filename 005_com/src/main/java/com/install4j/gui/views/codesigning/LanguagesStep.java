/*
 * Provides the wizard page for installer languages: the principal language, an optional custom
 * localization file, a list of additional languages, and two options for the language selection
 * dialog. loadValues reads LanguageSettings and LanguageConfig from the project, fills the combo,
 * binds the text field and checkboxes, and loads the list. saveValues writes the principal
 * language back through a selection binding and saves the list. Selecting a language in the combo
 * stores the selection on the custom file editor's input field and then saves, except while
 * loadValues is filling the combo. The two checkboxes are re-enabled or disabled after every load
 * and every modification.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.gui.DescribedComponents;
import com.welneria.internal.gui.HelpLink;
import com.welneria.internal.gui.NoteLabel;
import com.welneria.internal.gui.Spacing;
import com.exe4j.binding.BooleanProperty;
import com.exe4j.binding.ConfigTextField;
import com.exe4j.binding.FieldLabels;
import com.exe4j.binding.OptionCheckBox;
import com.exe4j.binding.Property;
import com.exe4j.language.LanguageRegistry;
import com.exe4j.language.config.LanguageConfig;
import com.exe4j.language.config.LanguageSettings;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.codesigning.languages.LanguageList;
import com.install4j.gui.views.codesigning.languages.LocalizationEditorFactory;
import com.install4j.gui.views.common.EditorFactory;
import com.install4j.gui.views.common.LanguageComboBox;
import com.install4j.gui.views.common.LocalizationFileEditor;
import com.install4j.gui.views.media.wizard.DocLinks;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

public class LanguagesStep extends com.install4j.gui.views.ConfigurationStep {

    public static final String TITLE = "Languages";

    public static final String GLOBAL_FILE_EDITOR_PANEL = "globalFileEditorPanel";
    public static final String CUSTOM_LOCALIZATION_FILE = "customLocalizationFile";

    private static final String HELP_TOPIC = "install4j.concepts.localization";
    private LanguageComboBox languageCombo;
    /**
     * True only while loadValues sets the combo's selection. The combo's action listener then
     * skips saveValues, so loading a project does not immediately write the value back.
     */
    private boolean updatingCombo = false;
    private LocalizationFileEditor customFileEditor;
    private NoteLabel additionalLanguagesNote;
    private LanguageList languageList;
    private OptionCheckBox skipDialogCheckbox;
    private OptionCheckBox alwaysPrincipalCheckbox;
    private ConfigTextField customFileField;

    public LanguagesStep(ownerView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public String getDescription() {
        return "In this step, you can specify the languages that the generated installers should support. " +
                "Your installers can have a fixed language or they can be multi-language installers.";
    }

    @Override
    public void loadValues(boolean newObject) {
        super.loadValues(newObject);

        LanguageConfig languageConfig = getFrame().getProject().getApplicationConfig().getLanguageConfig();

        LanguageSettings languageSettings = languageConfig.getLanguageSettings();

        updatingCombo = true;
        // The item is set with the flag raised and the flag is cleared right after, so only this
        // programmatic change is exempt from saving.
        languageCombo.setSelectedItem(languageSettings.getPrincipalLanguage());
        updatingCombo = false;

        customFileField.bind((Property<String>) languageSettings::getCustomLocalizationFile, languageSettings::setCustomLocalizationFile);

        // The list must be loaded before updateCheckboxes runs, because that method decides on
        // enabling from whether the list is empty.
        languageList.load(newObject);

        skipDialogCheckbox.bind((BooleanProperty<Boolean>) languageConfig::isSkipLanguageDialog, languageConfig::setSkipLanguageDialog);
        alwaysPrincipalCheckbox.bind((BooleanProperty<Boolean>) languageConfig::isAlwaysPrincipal, languageConfig::setAlwaysPrincipal);
        // Example: with no additional languages, both checkboxes are disabled. With one language
        // and "skip" selected, "skip" stays enabled and "always principal" is disabled.
        updateCheckboxes();
    }

    @Override
    public void saveValues() {
        super.saveValues();
        LanguageSettings languageSettings = getFrame().getProject().getApplicationConfig().getLanguageConfig().getLanguageSettings();

        // The principal language is bound by its id. The model side is a getter and setter on
        // LanguageSettings. The view side reads the id of the combo's selected language and
        // selects a combo item by looking the id up in LanguageRegistry. Since the combo listener
        // also calls saveValues, this binding is set up again on each user selection.
        getFrame().getBindings().bindSelection(Property.ofPrimitive(languageSettings::getPrincipalLanguageId),
                languageSettings::setPrincipalLanguageId,
                () -> languageCombo.getSelectedLanguage().getId(),
                s -> languageCombo.setSelectedItem(LanguageRegistry.getInstance().findLanguage(s)),
                this, languageCombo, FieldLabels.label("Principal language"));

        // Additional languages are stored by the list itself, not through a binding.
        languageList.save();
    }

    /**
     * Exposes the combo's current language to code holding this step.
     */
    public LanguageRegistry.LanguageItem getSelectedLanguage() {
        return languageCombo.getSelectedLanguage();
    }

    @Override
    public String getHelpTopic() {
        return HELP_TOPIC;
    }

    @Override
    public void modified() {
        // Any modification reported to the step re-evaluates which options are enabled, so they
        // follow changes in the list and in the skip checkbox.
        super.modified();
        updateCheckboxes();
    }

    @Override
    protected void createComponents() {
        super.createComponents();

        languageCombo = new LanguageComboBox();

        additionalLanguagesNote = new NoteLabel();
        additionalLanguagesNote.setText("If you define additional languages, the installer will ask the user to choose a language with the default selection set according to the system locale.");

        // The list receives this step as its owner.
        languageList = new LanguageList(this);

        skipDialogCheckbox = new OptionCheckBox("Skip language selection dialog if auto-detected locale matches a supported language", this, getFrame());
        alwaysPrincipalCheckbox = new OptionCheckBox("Language selection always in principal language", this, getFrame());

        ownerView frame = getFrame();

        customFileField = new ConfigTextField(this, frame);
        customFileField.setName(CUSTOM_LOCALIZATION_FILE);

        // The localization file editor wraps the custom file text field and receives the language
        // list, this step and a LocalizationEditorFactory for the frame. It is created in I18N
        // editor mode.
        customFileEditor = new LocalizationFileEditor(customFileField, languageList, null, this, new LocalizationEditorFactory(frame), frame, this, EditorFactory.EditorKind.I18N);
        // The editor's panel gets the constant name that layoutComponents later adds to the grid.
        customFileEditor.getPanel().setName(GLOBAL_FILE_EDITOR_PANEL);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // Two columns, a label and a growing component, with wrap after the second.
        setLayout(new MigLayout("insets 0, wrap", "[][grow]"));

        add(new JLabel("Principal language:"));
        DescribedComponents.add(languageCombo, this, "The principal language is the language that your installer defaults to if " +
                "no other supported languages match the locale at runtime.<p>You can override the principal language for each " +
                "<a href=\"install4j.concepts.mediaFiles\">media file</a> in " +
                "the \"" + DocLinks.formatStepName("Principal language") + "\" step of the " +
                "media wizard. Also, you can override the principal language from the command line " +
                "with the <a href=\"install4j.cli.compiler\">sys.languageId variable</a>.");

        add(new JLabel(FieldLabels.label("Custom localization file", customFileField)));
        DescribedComponents.add(customFileEditor.getPanel(), "growx", this, "With a custom localization, you can localize your own messages in actions and screens. Also, you can override the default messages in the <tt>$INSTALL4J_HOME/resource/messages</tt> directory.<p>" +
                HelpLink.create("localization", HELP_TOPIC));

        // "newline para" starts a row after a paragraph gap, and spanx lets the heading and the
        // list use both columns. pushy makes the list take up any extra height.
        add(new JLabel("Choose additional languages for the installer:"), "newline para, spanx");
        add(languageList, "spanx, grow, pushy");

        add(additionalLanguagesNote, "newline para, spanx, growx");
        // The checkboxes are indented by Spacing.LEFT_GAP under the note they belong to.
        DescribedComponents.add(skipDialogCheckbox, "newline unrel, spanx, gapleft " + Spacing.LEFT_GAP, this,
                "By default, the language selection dialog is always displayed if you add at least one additional language. " +
                "If you select this option, the language selection dialog is only displayed if the installer cannot find " +
                "a match between a supported language (either principal or additional language) " +
                "and the auto-detected locale at runtime.");
        DescribedComponents.add(alwaysPrincipalCheckbox, "spanx, gapleft " + Spacing.LEFT_GAP, this,
                "By default, the language selection dialog is localized in the detected locale if possible. " +
                "If you select this option, the language selection dialog is always localized in the principal language.");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        languageCombo.addActionListener(e -> {
            // The memento is stored before the updatingCombo check, so it is recorded even while
            // loadValues sets the combo.
            saveMemento();
            if (!updatingCombo) {
                saveValues();
            }
        });
    }

    private void updateCheckboxes() {
        // "Skip" needs at least one additional language. "Always principal" also needs "skip" to
        // be unselected, so at most one of the two dialog behaviours is offered as active.
        boolean hasAdditionalLanguages = !languageList.isEmpty();
        skipDialogCheckbox.setEnabled(hasAdditionalLanguages);
        alwaysPrincipalCheckbox.setEnabled(hasAdditionalLanguages && !skipDialogCheckbox.isSelected());
    }

    private void saveMemento() {
        // Puts the combo's selected item on the custom file editor's input field under the
        // "editorMemento" client property.
        customFileEditor.getInputField().putClientProperty("editorMemento", languageCombo.getSelectedItem());
    }
}
