/*
 * Provides the wizard page where the application's full name, short name, version, publisher and
 * publisher URL are entered. createComponents builds five named text fields and layoutComponents
 * places them in a three-column grid with help text. loadValues ties each field to a getter and
 * setter pair on the project's ApplicationConfig. validateInput rejects a blank full name, short
 * name or version. Because loadValues uses the fields that createComponents assigns,
 * createComponents has to run first, or binding fails with a NullPointerException.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.gui.GuiIcons;
import com.exe4j.binding.ConfigTextField;
import com.exe4j.binding.Property;
import com.install4j.config.ApplicationConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.variables.VariableSelectorButton;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

public class ApplicationInfoStep extends com.install4j.gui.views.ConfigurationStep {
    public static final String TITLE = "Application Info";
    /**
     * Names given to the matching text fields with setName in createComponents, one constant per
     * field.
     */
    public static final String FULL_NAME_FIELD = "fullNameTextField";
    public static final String SHORT_NAME_FIELD = "shortNameTextField";
    public static final String VERSION_FIELD = "versionTextField";
    public static final String PUBLISHER_FIELD = "publisherTextField";
    public static final String PUBLISHER_WEB_FIELD = "publisherWebTextField";

    private ConfigTextField fullNameField;
    private ConfigTextField shortNameField;
    private ConfigTextField versionField;
    private ConfigTextField publisherField;
    private ConfigTextField publisherWebField;

    public ApplicationInfoStep(ownerView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public String getDescription() {
        return "In this step, you can enter general information about your application. This information will be used by other parts of the configuration. Text field with bold labels must be filled in.";
    }

    @Override
    public void loadValues(boolean newObject) {
        super.loadValues(newObject);

        // The config is looked up from the frame's current project on every load, so the bindings
        // always target the ApplicationConfig the project holds at that moment.
        ApplicationConfig applicationConfig = getFrame().getProject().getApplicationConfig();

        // The cast gives the getter method reference Property<String> as its target type, and the
        // setter reference is passed as the second argument. The same pattern repeats for each of
        // the five fields.
        fullNameField.bind((Property<String>) applicationConfig::getFullName, applicationConfig::setFullName);
        shortNameField.bind((Property<String>) applicationConfig::getShortName, applicationConfig::setShortName);
        versionField.bind((Property<String>) applicationConfig::getVersion, applicationConfig::setVersion);
        publisherField.bind((Property<String>) applicationConfig::getPublisher, applicationConfig::setPublisher);
        publisherWebField.bind((Property<String>) applicationConfig::getPublisherWeb, applicationConfig::setPublisherWeb);
    }

    @Override
    public boolean validateInput() {
        ApplicationConfig applicationConfig = getApplicationConfig();

        // Input is trimmed before the emptiness test, so a name of "   " becomes "" and is
        // rejected. The checks run in a fixed order, and the first failure shows its message on
        // its own field and returns false. Later checks and the superclass validation are then
        // skipped.
        if (applicationConfig.getFullName(false).trim().isEmpty()) {
            showError("Please enter the name of the application.", fullNameField);
            return false;
        }

        if (applicationConfig.getShortName(false).trim().isEmpty()) {
            showError("Please enter the short name of the application.", shortNameField);
            return false;
        }

        if (applicationConfig.getVersion(false).trim().isEmpty()) {
            showError("Please enter the version of the application.", versionField);
            return false;
        }

        // Publisher and publisher URL are never checked here. The three fields tested above are
        // exactly those passed true as the first boolean to addTextField.
        return super.validateInput();
    }

    @Override
    protected boolean isSkippable() {
        return false;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        ownerView frame = getFrame();

        fullNameField = new ConfigTextField(this, frame);
        // Only the full name field gets the showI18nVariables client property, which fits its help
        // text saying this name can be localized through an i18n variable.
        fullNameField.putClientProperty("showI18nVariables", Boolean.TRUE);
        fullNameField.setName(FULL_NAME_FIELD);

        shortNameField = new ConfigTextField(30, this, frame);
        shortNameField.setName(SHORT_NAME_FIELD);

        versionField = new ConfigTextField(30, this, frame);
        versionField.setName(VERSION_FIELD);

        publisherField = new ConfigTextField(this, frame);
        publisherField.setName(PUBLISHER_FIELD);
        publisherWebField = new ConfigTextField(this, frame);
        publisherWebField.setName(PUBLISHER_WEB_FIELD);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // The plain "wrap" flag starts a new row after the three declared columns. These columns
        // are a label, a growing field, and a third column set off by an unrelated gap.
        setLayout(new MigLayout("insets 0, wrap", "[][grow]unrel[]"));

        JLabel examples = GuiIcons.styleAsHint(new JLabel("Examples:"));
        // Skipping two cells puts the hint in the third column. "wrap unrel" closes that row with
        // an unrelated-size gap before the first field row.
        add(examples, "skip 2, wrap unrel");
        // Arguments run: label, example string, field, owning step, two flags, and HTML help. Full
        // name, Short name and Version pass true for the first flag; Publisher and Publisher URL
        // pass false.
        addTextField("Full name", "My Application", fullNameField, this, true, true, "The long name is used for presenting the name of your " +
                "application in the installer.<p>This name can be <a href=\"install4j.concepts.localization\">localized</a> by entering an i18n variable. Click on the " + GuiIcons.inlineIcon(VariableSelectorButton.ICON, "variable selector button") + " to " +
                "choose a message. On macOS, this name is used for the name of the installer application bundle and is localized in the Finder.");
        addTextField("Short name", "myapp", shortNameField, this, true, false, "The alternative short name for situations where there is limited space for displaying a name or where " +
                "a name should be as short as possible. The short name is used to create suggestions for installation directories in the <a href=\"install4j.concepts.mediaFiles\">Media step</a>. " +
                "It may not contain spaces.");
        addTextField("Version", "3.1.1", versionField, this, true, false, "The version number of your application. For the auto-update mechanism to be " +
                "able to detect a new version, the syntax of your version numbers must <a href=\"install4j.concepts.versionNumbers\">satisfy certain requirements</a>.<p>" +
                "To override this value from <a href=\"install4j.cli.compiler\">the command line</a>, <a href=\"install4j.cli.gradle\">Gradle</a> <a href=\"install4j.cli.maven\">Maven</a> " +
                "or <a href=\"install4j.cli.ant\">Ant</a>, there are special flags or task properties, so you do not have to use a compiler variable.</p>");
        addTextField("Publisher", "My Company", publisherField, this, false, true, "The name of your company or your own name. This is used for the support information dialog " +
                "in the Windows control panel and in archive formats that support publisher information like RPM.");
        addTextField("Publisher URL", "https://mycompany.com", publisherWebField, this, false, true, "The web address of your company. This is used for the support information dialog " +
                "in the Windows control panel and in archive formats that support publisher information like RPM.");
    }

}
