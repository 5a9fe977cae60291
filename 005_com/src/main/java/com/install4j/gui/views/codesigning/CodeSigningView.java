/*
 * Builds the code-signing step of the project editor as a Windows panel and a macOS panel, with
 * controls bound to the project's CodeSigningConfig. createComponents builds the widgets and
 * layoutComponents places them. updateFromConfig then binds them to the current config, so the
 * components must exist before any binding. Each platform picks a SigningMode through a radio
 * group, and each group's radio buttons enable the matching PKCS #12, PKCS #11, keystore or
 * command-line rows. Certificate and pattern choices are not bound controls, so they write the
 * config directly and add undoable edits to the frame's undo manager. validateInput checks the
 * inputs that the chosen modes require before the step is accepted.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.annotations.Nls2;
import com.welneria.internal.gui.ChooserUtil;
import com.welneria.internal.gui.DialogOption;
import com.welneria.internal.gui.Gaps;
import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.GuiPopupMenu;
import com.welneria.internal.gui.HelpLayout;
import com.welneria.internal.gui.Icons;
import com.welneria.internal.gui.InfoLabel;
import com.welneria.internal.gui.MenuButton;
import com.welneria.internal.util.StringUtil;
import com.exe4j.Modes;
import com.exe4j.controls.BoundCheckBox;
import com.exe4j.controls.BoundSpinner;
import com.exe4j.controls.ComponentEdit;
import com.exe4j.controls.ComponentNames;
import com.exe4j.controls.EditLocation;
import com.exe4j.controls.EnumRadioGroup;
import com.exe4j.controls.FileTextField;
import com.exe4j.controls.PropertyGetter;
import com.exe4j.controls.PropertySetter;
import com.exe4j.controls.ResolvableGetter;
import com.exe4j.errors.ConfigurationException;
import com.exe4j.errors.PromptException;
import com.install4j.MessageDialogs;
import com.install4j.api.Util;
import com.install4j.build.KeystoreLogin;
import com.install4j.build.platform.TargetPlatform;
import com.install4j.config.ConfigTexts;
import com.install4j.config.signing.CertificateIdentifier;
import com.install4j.config.signing.CodeSigningConfig;
import com.install4j.config.signing.Pkcs11Config;
import com.install4j.config.signing.SigningMode;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.StepView;
import com.install4j.gui.views.certificate.CertificateDialog;
import com.install4j.gui.views.certificate.CertificateRowModel;
import com.install4j.gui.views.certificate.CertificateSelectionDialog;
import com.install4j.gui.views.common.FrameContext;
import com.install4j.gui.views.common.lists.ListEditorDialog;
import com.install4j.keystore.Keystore;
import com.install4j.security.certificates.CertificateInfo;
import com.install4j.signing.CertificateSelector;
import com.install4j.signing.CodeSigner;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;
import com.install4j.keystore.KeystoreAccessException;
import com.install4j.keystore.KeystoreException;
import com.install4j.keystore.auth.Credentials;
import com.install4j.signing.pkcs11.CertificateSource;
import com.install4j.keystore.pkcs11.Pkcs11Library;
import com.install4j.signing.pkcs11.Pkcs11ProviderSource;
import com.install4j.keystore.windows.WindowsKeystore;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import net.miginfocom.swing.MigLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One field per control is kept so that updateFromConfig can rebind the controls that
 * createComponents built. Most string constants are used as component names through setName.
 */
public class CodeSigningView extends StepView {
    public static final String CODE_SIGNING_CONCEPT = "install4j.concepts.codeSigning";
    public static final String CODE_SIGNING_TITLE = "Code Signing";

    /**
     * Prefixes returned by each radio group's getNamePrefix and used by HsmSection.prefixedName,
     * so the Windows and macOS controls get distinct names.
     */
    public static final String WINDOWS_PLATFORM = "windows";
    public static final String MAC_PLATFORM = "mac";

    /**
     * Names given to the three items of the certificate popup menu built in
     * addCertificateSourceRow.
     */
    public static final String SELECT_FROM_KEYSTORE = "selectFromKeystore";
    public static final String CONFIGURE_MANUALLY = "configureManually";
    public static final String CLEAR_CERTIFICATE = "clearCertificate";

    public static final String SIGN_MACOS = "signMacos";
    public static final String MACOS_PKCS12 = "macosPkcs12";
    public static final String MACOS_BINARIES = "macosBinaries";
    public static final String MACOS_JARS = "macosJars";
    public static final String MACOS_EXCLUDED_DIRS = "macosExcludedDirs";
    public static final String MACOS_NOTARIZE = "macosNotarize";
    public static final String MACOS_API_ISSUER = "macosApiIssuer";
    public static final String MACOS_API_KEY = "macosApiKey";
    public static final String MACOS_API_PRIVATE_KEY = "macosApiPrivateKey";

    public static final String SIGN_WINDOWS = "signWindows";
    public static final String WINDOWS_PKCS12 = "windowsPkcs12";
    public static final String WINDOWS_EXECUTABLE = "windowsExecutable";
    public static final String WINDOWS_CERTIFICATE = "windowsCertificate";

    /**
     * HsmSection puts the platform prefix before these names, so on Windows "windows" +
     * "pkcs11Library" gives the component name "windowspkcs11Library".
     */
    public static final String PKCS11_LIBRARY = "pkcs11Library";
    public static final String PKCS11_CERTIFICATE = "pkcs11Certificate";
    public static final String SLOT_SPINNER = "slotSpinner";

    public static final String WINDOWS_CERT_DIR = "windowsCertDir";

    /**
     * Appended to a field's name to name its browse or menu button, so the field "windowsPkcs12"
     * gets the button "windowsPkcs12ChooserButton".
     */
    public static final String CHOOSER_BUTTON_SUFFIX = "ChooserButton";

    /**
     * Extension filters and descriptions passed to ChooserUtil.chooseFile by addFileChooserRow for
     * the PKCS #12 and private API key rows.
     */
    public static final String[] PKCS12_EXTENSIONS = new String[]{"p12", "pfx"};
    public static final String PKCS12_DESCRIPTION = "PKCS #12 files";
    public static final String[] PKCS8_EXTENSIONS = new String[]{"p8"};
    public static final String PKCS8_DESCRIPTION = "PKCS #8 files";
    @Nullable
    public static final String[] NATIVE_LIBRARY_EXTENSIONS = nativeLibraryExtensions();
    public static final String NATIVE_LIBRARIES_DESCRIPTION = "Native libraries";
    /**
     * Client property keys that addChooserRowLayout stores on each field. Validation, undo edits
     * and createWindowsPanel read them back to find a field's button or label.
     */
    private static final String CHOOSER_BUTTON_PROPERTY = "chooserButton";
    private static final String LABEL_PROPERTY = "label";
    public static final String WINDOWS_KEYSTORE_CERTIFICATE_NAME = "windowsKeystoreCertificateName";
    public static final String CHAINED_CERTIFICATES_TITLE = "Chained certificates";
    /**
     * Shown for a serial-type identifier with an empty subject when isCurrent is true, which is
     * the case for the HSM certificate rows.
     */
    public static final String MAX_VALIDITY_CERTIFICATE_TEXT = "Code signing certificate with maximum validity";

    /**
     * Each control below is created in createComponents. The bound ones are rebound to the current
     * config in updateFromConfig.
     */
    private BoundCheckBox signWindowsCheckBox;
    private EnumRadioGroup<SigningMode> windowsModeGroup;
    private FileTextField windowsPkcs12Field;
    private JTextField windowsCertificateField;
    private FileTextField windowsExecutableField;
    private FileTextField windowsCertDirField;
    private HsmSection windowsHsmSection;
    private BoundCheckBox signMacosCheckBox;
    private EnumRadioGroup<SigningMode> macModeGroup;
    private FileTextField macPkcs12Field;
    private HsmSection macHsmSection;
    /**
     * Read-only text fields that show pattern lists joined with "; ". They change only through
     * their browse buttons.
     */
    private JTextField macBinariesField;
    private JTextField macJarsField;
    private JTextField macExcludedDirsField;
    private BoundCheckBox notarizeCheckBox;
    private FileTextField macApiIssuerField;
    private FileTextField macApiKeyField;
    private FileTextField macApiPrivateKeyField;

    /**
     * Created lazily on the first button press and reused after that. binaryPatternsDialog serves
     * both the binaries row and the JAR row.
     */
    private CertificateSelectionDialog binaryPatternsDialog;
    private ListEditorDialog excludedDirsDialog;

    @Nullable
    private static String[] nativeLibraryExtensions() {
        if (Util.isWindows()) {
            return new String[]{".dll"};
        } else if (Util.isMacOS()) {
            return new String[]{".dylib", ".so"};
        } else {
            return null;
        }
    }

    public CodeSigningView(ownerView frame) {
        super(frame);
    }

    @Override
    public String getTitle() {
        return CODE_SIGNING_TITLE;
    }

    @Override
    public String getDescription() {
        return "In this step, you can configure code signing for Windows and macOS. Code signing options apply to all configured media files.";
    }

    @Override
    public void updateFromConfig(boolean validate) {
        super.updateFromConfig(validate);
        CodeSigningConfig signingConfig = getSigningConfig();
        signWindowsCheckBox.bind((PropertyGetter<Boolean>) signingConfig::isSignWindows, signingConfig::setSignWindows);
        windowsModeGroup.bind((PropertyGetter<SigningMode>) signingConfig::getWindowsMode, (PropertySetter<SigningMode>) signingConfig::setWindowsMode);
        windowsPkcs12Field.bind((ResolvableGetter<String>) signingConfig::getWindowsPkcs12File, signingConfig::setWindowsPkcs12File);
        windowsExecutableField.bind((ResolvableGetter<String>) signingConfig::getWindowsCommandLine, signingConfig::setWindowsCommandLine);
        // The HSM section binds its own library field and slot spinner, and refreshes its
        // certificate text.
        windowsHsmSection.loadFromConfig(signingConfig.getWindowsPkcs11Config());
        windowsCertDirField.bind((ResolvableGetter<String>) signingConfig::getWindowsCertDir, signingConfig::setWindowsCertDir);
        // The certificate field is read-only and unbound, so its text is rebuilt from the config's
        // certificate identifier.
        updateWindowsCertificateField();

        // The Windows keystore option is shown only on a Windows host, or when the config already
        // selects it, so that the current choice stays visible. The panel uses hidemode 3, so a
        // hidden button takes no space.
        windowsModeGroup.getButton(SigningMode.WINDOWS).setVisible(Util.isWindows() || windowsModeGroup.isSelected(SigningMode.WINDOWS));

        signMacosCheckBox.bind((PropertyGetter<Boolean>) signingConfig::isSignMac, signingConfig::setSignMac);
        macModeGroup.bind((PropertyGetter<SigningMode>) signingConfig::getMacMode, (PropertySetter<SigningMode>) signingConfig::setMacMode);
        macPkcs12Field.bind((ResolvableGetter<String>) signingConfig::getMacPkcs12File, signingConfig::setMacPkcs12File);
        macHsmSection.loadFromConfig(signingConfig.getMacPkcs11Config());
        // Pattern fields are plain text views and must be refilled from the config's lists after a
        // project change.
        updateBinariesField();
        updateJarsField();
        updateExcludedDirsField();
        notarizeCheckBox.bind(signingConfig::isNotarize, signingConfig::setNotarize);
        macApiIssuerField.bind((ResolvableGetter<String>) signingConfig::getApiIssuer, signingConfig::setApiIssuer);
        macApiKeyField.bind((ResolvableGetter<String>) signingConfig::getApiKeyId, signingConfig::setApiKeyId);
        macApiPrivateKeyField.bind((ResolvableGetter<String>) signingConfig::getApiPrivateKeyFile, signingConfig::setApiPrivateKeyFile);
    }

    @Override
    public boolean validateInput() {
        CodeSigningConfig signingConfig = getSigningConfig();
        if (signingConfig.isSignMac()) {
            if (!validateSigningSource(signingConfig.getMacMode(), signingConfig.getMacPkcs12File(false), macPkcs12Field, signingConfig.getMacPkcs11Config(), macHsmSection)) {
                return false;
            }
            // Notarization needs all three values, checked in this order: issuer ID, key ID,
            // private key file.
            if (signingConfig.isNotarize()) {
                if (signingConfig.getApiIssuer(false).isEmpty()) {
                    showValidationError("Please enter the App Store Connect issuer ID.", macApiIssuerField);
                    return false;
                }
                if (signingConfig.getApiKeyId(false).isEmpty()) {
                    showValidationError("Please enter the App Store Connect key ID.", macApiKeyField);
                    return false;
                }
                if (signingConfig.getApiPrivateKeyFile(false).isEmpty()) {
                    showValidationError("Please enter the App Store Connect private key file.", macApiPrivateKeyField);
                    return false;
                }
            }
        }
        if (signingConfig.isSignWindows()) {
            if (!validateSigningSource(signingConfig.getWindowsMode(), signingConfig.getWindowsPkcs12File(false), windowsPkcs12Field, signingConfig.getWindowsPkcs11Config(), windowsHsmSection)) {
                return false;
            }
        }
        // The WINDOWS check reports on the menu button stored under CHOOSER_BUTTON_PROPERTY,
        // because the certificate field itself is not focusable. The PKCS12 and PKCS11 modes were
        // checked above and have no case here.
        switch (signingConfig.getWindowsMode()) {
            case WINDOWS:
                if (signingConfig.getWindowsCertificate().getSubject(false).isEmpty()) {
                    showValidationError("Please choose a certificate first.", (JComponent) windowsCertificateField.getClientProperty(CHOOSER_BUTTON_PROPERTY));
                    return false;
                }
                break;
            case EXECUTABLE:
                if (signingConfig.getWindowsCommandLine(false).isEmpty()) {
                    showValidationError("Please enter the code signing command line.", windowsExecutableField);
                    return false;
                }
                break;
        }
        return super.validateInput();
    }

    /**
     * Shared by both platforms. PKCS12 needs a file name and PKCS11 needs a library; every other
     * mode passes here. For example, mode PKCS11 with an empty library shows the error on
     * hsmSection.libraryField and returns false.
     */
    private boolean validateSigningSource(SigningMode mode, String pkcs12FileName, FileTextField pkcs12Field, Pkcs11Config hsmConfig, HsmSection hsmSection) {
        switch (mode) {
            case PKCS12:
                if (pkcs12FileName.isEmpty()) {
                    showValidationError("Please choose the PKCS12 file first.", pkcs12Field);
                    return false;
                }
                break;
            case PKCS11:
                if (hsmConfig.getLibrary(false).isEmpty()) {
                    showValidationError("Please choose a PKCS #11 library first.", hsmSection.libraryField);
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Looked up on every call, so reads and writes follow whichever project the frame holds at
     * that moment.
     */
    private CodeSigningConfig getSigningConfig() {
        return getFrame().getProject().getConfig().getCodeSigningConfig();
    }

    @Override
    public String getHelpTopic() {
        return CODE_SIGNING_CONCEPT;
    }

    @Override
    protected boolean isScrollable() {
        return false;
    }

    @NotNull
    public static String commandLineHelp(String action) {
        return "In the command line you can use the <tt>$EXECUTABLE</tt> variable to reference the full path of the executable " +
                "that is currently being " + action + ".<p>The working directory of the executed process is the directory where your project " +
                "file is located, so you can use relative file names for key or certificate files.</p><p>If the signing command " +
                "cannot replace the executable directly, but rather needs a separate output file, use the <tt>$OUTFILE</tt> variable. " +
                "It will receive a temporary output file name that will be moved back to the processed executable after the " +
                "command has completed.</p>";
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        signWindowsCheckBox = new BoundCheckBox("Sign Windows media files", this, getFrame());
        signWindowsCheckBox.setName(SIGN_WINDOWS);
        // The anonymous subclass supplies the name prefix, so the Windows and macOS groups, which
        // are built from the same SigningMode values, get distinct button names.
        windowsModeGroup = new EnumRadioGroup<SigningMode>(SigningMode.values(), this, getFrame()) {
            @Override
            protected String getNamePrefix() {
                return WINDOWS_PLATFORM;
            }
        };
        windowsModeGroup.setControllingCheckBox(signWindowsCheckBox);
        windowsPkcs12Field = createFileField(WINDOWS_PKCS12);

        windowsExecutableField = createLabeledFileField(WINDOWS_EXECUTABLE, "Windows code signing command line");

        windowsCertificateField = createTextField(WINDOWS_CERTIFICATE);
        // Replaces the name set by createTextField. The menu button's name is built from the field
        // name later, so it becomes "windowsKeystoreCertificateNameChooserButton".
        windowsCertificateField.setName(WINDOWS_KEYSTORE_CERTIFICATE_NAME);
        ComponentNames.setDescription("Windows keystore certificate", windowsCertificateField);

        // The true argument selects the Windows PKCS #11 config and the "windows" name prefix.
        // initComponents must run before addHsmRow and loadFromConfig, which use the fields it
        // creates.
        windowsHsmSection = new HsmSection(true);

        windowsHsmSection.initComponents();

        windowsCertDirField = createLabeledFileField(WINDOWS_CERT_DIR, "Windows intermediate certificate directory");

        signMacosCheckBox = new BoundCheckBox("Sign macOS media files", this, getFrame());
        signMacosCheckBox.setName(SIGN_MACOS);
        macModeGroup = new EnumRadioGroup<SigningMode>(SigningMode.values(), this, getFrame()) {
            @Override
            protected String getNamePrefix() {
                return MAC_PLATFORM;
            }
        };
        macModeGroup.setControllingCheckBox(signMacosCheckBox);
        macPkcs12Field = createFileField(MACOS_PKCS12);

        macHsmSection = new HsmSection(false);

        macHsmSection.initComponents();
        macBinariesField = createTextField(MACOS_BINARIES);
        macJarsField = createTextField(MACOS_JARS);
        macExcludedDirsField = createTextField(MACOS_EXCLUDED_DIRS);
        // Besides its own binding, this check box later enables the issuer, key ID and private key
        // rows.
        notarizeCheckBox = new BoundCheckBox("Notarize with App Store Connect API", this, getFrame());
        notarizeCheckBox.setName(MACOS_NOTARIZE);
        macApiIssuerField = createLabeledFileField(MACOS_API_ISSUER, "ASC API Issuer");
        macApiKeyField = createLabeledFileField(MACOS_API_KEY, "ASC API Key");
        macApiPrivateKeyField = createLabeledFileField(MACOS_API_PRIVATE_KEY, "ASC API Private Key");
    }

    private FileTextField createFileField(String name) {
        // With a null key no description is set here. addFileChooserRow sets the description to
        // the row's name later.
        return createLabeledFileField(name, null);
    }

    private FileTextField createLabeledFileField(@NotNull String name, @Nullable String key) {
        // The description key, when given, is the text that ComponentNames stores for the field.
        FileTextField fileTextField = new FileTextField(this, getFrame());
        fileTextField.setName(name);
        if (key != null) {
            ComponentNames.setDescription(key, fileTextField);
        }
        return fileTextField;
    }

    private JTextField createTextField(String name) {
        // Made non-editable and non-focusable. addChooserRowLayout reads isEditable to skip
        // wrapping, and such fields change only through their buttons or menus.
        JTextField textField = new JTextField();
        textField.setName(name);
        textField.setEditable(false);
        textField.setFocusable(false);
        return textField;
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        initLayout();

        add(createWindowsPanel());
        add(createMacPanel());
    }

    private JPanel createWindowsPanel() {
        JPanel mainPanel = createTitledPanel("Windows");
        // A two-column grid: a label column, then a growing field column, wrapping after each
        // pair. hidemode 3 lets the Windows keystore button take no space when updateFromConfig
        // hides it.
        mainPanel.setLayout(new MigLayout("insets 0, wrap, hidemode 3", "[][grow]"));

        mainPanel.add(new InfoLabel("In order to sign Windows executables, you need a Microsoft Authenticode code signing certificate together with its private key."), "spanx, growx");
        mainPanel.add(signWindowsCheckBox, "spanx, newline para");

        // Main configuration panel just under the top level checkbox: PFX file, PKCS #11 library, Windows keystore
        int indentGap = getIndentGap();
        // Mode rows appear in this order: PKCS #12, Windows keystore, command line, PKCS #11, and
        // then the chained certificate directory, which applies to all modes.
        addPkcs12Row(mainPanel, windowsModeGroup, windowsPkcs12Field, indentGap);
        JRadioButton windowsCertificateRadioButton = windowsModeGroup.getButton(SigningMode.WINDOWS);
        mainPanel.add(windowsCertificateRadioButton, "spanx, newline unrel, gapleft " + Gaps.INDENT);
        int chooserRowGap = indentGap;
        // The keystore row gets a popup menu button for choosing, manual entry and clearing
        // instead of a plain browse button. isCurrent is false, so an empty subject shows empty
        // text.
        addCertificateSourceRow("Certificate", windowsCertificateField, () -> getSigningConfig().getWindowsCertificate(),
                windowsCertificateRadioButton, mainPanel, chooserRowGap,
                "The certificate chooser shows all personal certificates in the Windows keystore. " +
                        "Double-click on certificate files in the Windows explorer to import them into the Windows keystore. " +
                        "By typing \"certmgr.msc\" in the start menu, you can open the Windows certificate manager.",
                e -> showWindowsCertificateChooser(), false);
        // Command line signing
        JRadioButton commandLineRadioButton = windowsModeGroup.getButton(SigningMode.EXECUTABLE);
        mainPanel.add(commandLineRadioButton, "spanx, newline unrel, gapleft " + Gaps.INDENT);
        // The label and the padded field are enabled only while the command-line radio button is
        // selected.
        mainPanel.add(GuiIcons.bindEnabled(new JLabel("Command line:"), commandLineRadioButton), "gapleft " + indentGap);
        String commandLineHelp = commandLineHelp("signed");
        JComponent paddedWindowsExecutableField = GuiIcons.bindEnabled(wrapTextField(windowsExecutableField), commandLineRadioButton);
        HelpLayout.addWithHelp(paddedWindowsExecutableField, "growx", mainPanel, commandLineHelp);

        // PKCS #11
        JRadioButton pkcs11RadioButton = windowsModeGroup.getButton(SigningMode.PKCS11);
        windowsHsmSection.addHsmRow(pkcs11RadioButton, mainPanel, indentGap);

        // Chained certificates directory
        ComponentNames.setDescription(CHAINED_CERTIFICATES_TITLE, windowsCertDirField);
        // This browse button is enabled by the sign check box rather than by a mode button. A
        // cancelled chooser returns null and leaves the field as it was. Otherwise the path is
        // stored, the directory is remembered and a change is signalled.
        JButton pfxDirChooserButton = createChooserButton(CHAINED_CERTIFICATES_TITLE, windowsCertDirField, signWindowsCheckBox, e -> {
            ownerView frame = getFrame();
            File selectedDir = ChooserUtil.chooseDirectory(frame, frame.getLastDirectory(), "Choose certificate directory");
            if (selectedDir != null) {
                windowsCertDirField.setPath(selectedDir.toString());
                frame.setLastDirectory(selectedDir);
                notifyChanged();
            }
        });
        // An indent of 0 places the label flush with the panel.
        addChooserRowLayout(CHAINED_CERTIFICATES_TITLE, windowsCertDirField, signWindowsCheckBox, mainPanel, 0,
                "If the key store selected does not contain intermediate or root certificates, " +
                        "you can supply them as *.cer, *.crt or *.pem files in this directory.<br/><br/>" +
                        ConfigTexts.RELATIVE_PATH_NOTE,
                pfxDirChooserButton, "growx, gaptop para|gaptop para");

        windowsCertDirField.putClientProperty("invertKeepDisabled", true);
        // The label comes back from LABEL_PROPERTY, which addChooserRowLayout stored, so these
        // lines must follow that call.
        JLabel windowsCertDirFieldLabel = (JLabel) windowsCertDirField.getClientProperty(LABEL_PROPERTY);
        windowsCertDirFieldLabel.putClientProperty("invertKeepDisabled", true);
        GuiIcons.bindEnabledState(windowsCertDirField, commandLineRadioButton, true);
        GuiIcons.bindEnabledState(windowsCertDirFieldLabel, commandLineRadioButton, true);

        return mainPanel;
    }

    private int getIndentGap() {
        // The indent of a radio button plus a toggle's width, so sub-rows line up under the radio
        // button text.
        return Gaps.INDENT + Gaps.TOGGLE_WIDTH;
    }

    private void addPkcs12Row(JPanel mainPanel, EnumRadioGroup<SigningMode> modeGroup, FileTextField pkcs12Field, int indentGap) {
        // Shared by both panels. The radio button sits on its own line and the file row below it
        // is enabled by that button.
        JRadioButton radioButton = modeGroup.getButton(SigningMode.PKCS12);
        mainPanel.add(radioButton, "spanx, newline unrel, gapleft " + Gaps.INDENT);
        addFileChooserRow("PKCS #12 file", pkcs12Field, radioButton, mainPanel, indentGap,
                PKCS12_EXTENSIONS, PKCS12_DESCRIPTION,
                "A PKCS #12 file is a keystore in text file format. For code signing, it must contain a certificate as well as the private key.", false);
    }

    private void showWindowsCertificateChooser() {
        // The keystore can be read only on a Windows host and is opened with empty credentials. A
        // KeystoreException is printed to standard error and no chooser is shown.
        if (Util.isWindows()) {
            try {
                chooseCertificate(getSigningConfig().getWindowsCertificate(), windowsCertificateField,
                        "Code-signing certificates in the Windows keystore:",
                        new WindowsKeystore(new Credentials("", ""), getOwnerWindow()).getCertificates(), false);
            } catch (KeystoreException e) {
                e.printStackTrace();
            }
        } else {
            // On other hosts a message explains that the keystore option cannot be used.
            MessageDialogs.showMessage(this, "Only supported on Windows",
                    "Certificates from the Windows keystore can only be selected and used on Windows machines.\n" +
                            "For cross-platform compilation, the Windows keystore option cannot be used.", 2);
        }
    }

    /**
     * Holds one platform's PKCS #11 library field, slot spinner and certificate field. isWindows
     * selects both the config and the name prefix. Use order: construct, initComponents,
     * addHsmRow, then loadFromConfig for each project.
     */
    private class HsmSection {
        private final boolean isWindows;
        private FileTextField libraryField;
        private BoundSpinner slotSpinner;
        private JTextField certificateField;

        private HsmSection(boolean isWindows) {
            this.isWindows = isWindows;
        }

        private Pkcs11Config getHsmConfig() {
            // Resolved through getSigningConfig on each call, so it follows the current project
            // instead of the config seen at construction.
            return isWindows ? getSigningConfig().getWindowsPkcs11Config() : getSigningConfig().getMacPkcs11Config();
        }

        private String prefixedName(String name) {
            return (isWindows ? WINDOWS_PLATFORM : MAC_PLATFORM) + name;
        }

        public void initComponents() {
            libraryField = createFileField(prefixedName(PKCS11_LIBRARY));
            certificateField = createTextField(prefixedName(PKCS11_CERTIFICATE));
            ComponentNames.setDescription("PKCS #11 keystore certificate", certificateField);
            // The slot index starts at 0 and is limited to 0 through 99 in steps of 1. A
            // two-column editor fits two digits.
            slotSpinner = new BoundSpinner(new SpinnerNumberModel(0, 0, 99, 1), CodeSigningView.this, getFrame());
            ((JSpinner.DefaultEditor) slotSpinner.getEditor()).getTextField().setColumns(2);
            slotSpinner.setName(prefixedName(SLOT_SPINNER));
        }

        public void addHsmRow(JRadioButton pkcs11RadioButton, JPanel mainPanel, int indentGap) {
            // The layout puts the library row first, then the slot row with a slot browse button,
            // then the certificate row with its popup menu.
            mainPanel.add(pkcs11RadioButton, "spanx, newline unrel, gapleft " + Gaps.INDENT);
            int subRowGap = indentGap;
            addFileChooserRow("PKCS #11 library", libraryField, pkcs11RadioButton, mainPanel, subRowGap,
                    NATIVE_LIBRARY_EXTENSIONS, NATIVE_LIBRARIES_DESCRIPTION,
                    null, true);
            String slotKey = "Slot index";
            ComponentNames.setDescription(slotKey, slotSpinner);
            JButton hsmSlotChooserButton = createChooserButton(slotKey, slotSpinner, pkcs11RadioButton, e -> browseSlots());
            // An indent of -1 makes addChooserRowLayout add the label with no constraints. The
            // "|wrap" constraints are passed as the field constraints.
            addChooserRowLayout(slotKey, slotSpinner, pkcs11RadioButton, mainPanel, -1,
                    "A hardware security module (HSM) is accessible through its native driver library. Select the library that was delivered together with your HSM." +
                            "<p>If a single driver is used to access multiple HSMs, you can select the HSM by changing the slot index. " +
                            "The default slot index is 0, this is the correct setting if you only have one HSM.</p>", hsmSlotChooserButton, "|wrap");
            addCertificateSourceRow("Certificate", certificateField, () -> getHsmConfig().getCertificate(),
                    pkcs11RadioButton, mainPanel, subRowGap,
                    "Each hardware security module (HSM) can store multiple certificates. When you extend the validity of a certificate, a new certificate will typically be added to the same HSM.",
                    e -> chooseHsmCertificate(), true);
        }

        private void browseSlots() {
            // Uses the library path from getLibrary(true), trimmed. A blank path shows the
            // not-configured message instead of querying the library.
            String pkcs11Library = getHsmConfig().getLibrary(true).trim();
            if (!pkcs11Library.isEmpty()) {
                try {
                    List<Pkcs11Library.SlotInfo> availableSlots = Pkcs11Library.getSlots(new File(pkcs11Library));
                    // Lists the slots reported by the library and offers them in a dialog. Any
                    // exception while loading or choosing goes to showHsmError.
                    SlotSelectionDialog selectionDialog = new SlotSelectionDialog(getFrame(), SlotSelectionDialog.SlotRow.fromSlots(availableSlots), "Select a Slot", "Present tokens for PKCS# 11 library:");
                    selectionDialog.setVisible(true);
                    if (!selectionDialog.isCanceled()) {
                        Pkcs11Library.SlotInfo selectedSlot = ((SlotSelectionDialog.SlotRow) selectionDialog.getSelectedItem()).getSlot();
                        // The ids are compared as longs, so choosing the slot that is already set
                        // leaves the spinner unchanged. For example, a spinner at 0 and a chosen
                        // slot 3 sets the spinner to 3.
                        if (((Number) slotSpinner.getValue()).longValue() != selectedSlot.getSlotId()) {
                            slotSpinner.setValue(selectedSlot.getSlotId());
                        }
                    }
                } catch (Exception e) {
                    showHsmError(e);
                }
            } else {
                showLibraryNotConfigured();
            }
        }

        private void showLibraryNotConfigured() {
            // The focus moves to the library field before the message is shown.
            libraryField.requestFocus();
            // Focus goes to the library field first, so the user lands on the missing input once
            // the message closes.
            MessageDialogs.showMessage(CodeSigningView.this, "The PKCS #11 library has to be configured first.", null, 2);
        }

        private void chooseHsmCertificate() {
            // Needs a library path, like browseSlots. Certificates are read with the configured
            // slot index and a by-label selector with an empty label.
            String pkcs11Library = getHsmConfig().getLibrary(true).trim();
            if (!pkcs11Library.isEmpty()) {
                try {
                    CodeSigner certificateSource = Pkcs11ProviderSource.create(
                            null, new File(pkcs11Library),
                            getHsmConfig().getSlotIndex(),
                            new CertificateSelector.ByLabel(""),
                            true);
                    // Login happens interactively before the certificates are listed, and login
                    // failures surface as the caught exceptions below.
                    KeystoreLogin.login(TargetPlatform.WINDOWS, certificateSource, Modes.INTERACTIVE);
                    List<CertificateInfo> certificates = new ArrayList<>();
                    // Each entry's label, subject and issuer are copied into the CertificateInfo
                    // type that chooseCertificate expects.
                    for (CodeSigner.CertificateInfo info : ((CertificateSource) certificateSource).listCertificates()) {
                        certificates.add(new CertificateInfo(info.getLabel(), info.getSubject(), info.getIssuer()));
                    }
                    // isCurrent is true when the source is a Pkcs11ProviderSource. It decides
                    // whether the dialog and the field text treat an empty subject as the
                    // maximum-validity choice.
                    chooseCertificate(getHsmConfig().getCertificate(), certificateField,
                            "Certificates in the PKCS #11 keystore:", certificates,
                            certificateSource instanceof Pkcs11ProviderSource);
                } catch (KeystoreException | IOException | KeystoreAccessException | SigningException | WrongPasswordException | ConfigurationException e) {
                    showHsmError(e);
                } catch (PromptException error) {
                    // A prompt the user cancelled is not reported. Any other prompt failure is
                    // shown like the other errors.
                    if (!error.isCanceled()) {
                        showHsmError(error);
                    }
                }
            } else {
                showLibraryNotConfigured();
            }
        }

        private void showHsmError(Throwable t) {
            // Report the innermost cause, guarding against cyclic cause chains
            Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            while (seen.add(t) && t.getCause() != null) {
                t = t.getCause();
            }
            t.printStackTrace();
            String errorMessage = t.getMessage();
            // Uses the exception message, or toString when the message is null, as the first line
            // of the report.
            StringBuilder message = new StringBuilder(errorMessage != null ? errorMessage : t.toString());
            // Appends stack frames until one whose class is outside the "sun." packages has been
            // added, so the report reaches the first frame outside those packages. Frames sun.a,
            // sun.b, com.c, ... add three lines.
            for (StackTraceElement stackTraceElement : t.getStackTrace()) {
                message.append("\n");
                message.append(stackTraceElement.toString());
                if (!stackTraceElement.getClassName().startsWith("sun.")) {
                    break;
                }
            }

            MessageDialogs.showMessage(CodeSigningView.this, "Error", "(?raw)An error occurred while accessing the hardware security module.\n\nThe error message is: " + message, 0);
        }

        public void loadFromConfig(Pkcs11Config hsmConfig) {
            // Binds the library and slot to the given config. The certificate is text only,
            // refreshed with isCurrent true.
            libraryField.bind((ResolvableGetter<String>) hsmConfig::getLibrary, hsmConfig::setLibrary);
            slotSpinner.bind((PropertyGetter<Integer>) hsmConfig::getSlotIndex, hsmConfig::setSlotIndex);
            updateCertificateFieldText(certificateField, hsmConfig.getCertificate(), true);
        }
    }

    /**
     * Lets addPatternsRow read and write a pattern list without knowing which config property
     * holds it. Both interfaces are given as lambdas in createMacPanel.
     */
    private interface PatternsProvider {
        List<String> getPatterns();
    }

    private interface PatternsSetter {
        void setPatterns(List<String> patterns);
    }

    /**
     * Nothing changes when the dialog is cancelled, when no row is selected, or when the selection
     * already matches the identifier. Otherwise the identifier is changed in place and an undoable
     * edit is recorded.
     */
    private void chooseCertificate(CertificateIdentifier certificateIdentifier, JTextField textField, String heading, List<CertificateInfo> certificates, boolean isCurrent) {
        SelectionDialog dialog = SelectionDialog.create(getFrame(), CertificateRowModel.fromCertificates(certificates), "Select a Certificate", heading, isCurrent);
        dialog.setVisible(true);
        if (!dialog.isCanceled()) {
            Keystore.CertificateInfo selectedInfo = dialog.getSelectedInfo();
            if (selectedInfo != null && !certificateIdentifier.matches(selectedInfo, dialog.getSelectionMode())) {
                // The frame's modified flag and a copy of the identifier are captured before
                // setCertificate, because the edit needs the state as it was before the change.
                boolean initialModified = getFrame().isModified();
                CertificateIdentifier lastCertificate = certificateIdentifier.copy();
                certificateIdentifier.setCertificate(selectedInfo, dialog.getSelectionMode());
                // The edit is built after the change, since its constructor copies the new state
                // as the redo value.
                getFrame().getUndoManager().addEdit(new CertificateChangeEdit(certificateIdentifier, lastCertificate, textField, initialModified, isCurrent));
                updateCertificateFieldText(textField, certificateIdentifier, isCurrent);
            }
        }
    }

    private void updateWindowsCertificateField() {
        updateCertificateFieldText(windowsCertificateField, getSigningConfig().getWindowsCertificate(), false);
    }

    /**
     * Formats the identifier for display. A serial type with subject "CN=A", issuer "CN=B" and an
     * empty serial gives Subject="CN=A", Issuer="CN=B". A label type with "key1" gives
     * Label="key1". Any other type gives empty text.
     */
    private void updateCertificateFieldText(JTextField textField, CertificateIdentifier certificateIdentifier, boolean isCurrent) {
        StringBuilder text = new StringBuilder();
        switch (certificateIdentifier.getType()) {
            case SERIAL:
                String subject = certificateIdentifier.getSubject(false);
                if (!subject.isEmpty()) {
                    text.append("Subject=\"").append(subject).append("\"");
                    text.append(", Issuer=\"").append(certificateIdentifier.getIssuer(false)).append("\"");
                    String serial = certificateIdentifier.getSerial(false);
                    if (!serial.isEmpty()) {
                        text.append(", Serial=\"").append(serial).append("\"");
                    }
                } else if (isCurrent) {
                    text.append(MAX_VALIDITY_CERTIFICATE_TEXT);
                }
                break;
            case LABEL:
                String label = certificateIdentifier.getLabel(false);
                if (!label.isEmpty()) {
                    text.append("Label=\"").append(label).append("\"");
                }
                break;
        }
        textField.setText(text.toString());
    }

    private JPanel createMacPanel() {
        JPanel mainPanel = createTitledPanel("macOS");
        // Unlike the Windows panel there is no hidemode here, since no macOS control is hidden.
        mainPanel.setLayout(new MigLayout("insets 0, wrap", "[][grow]"));
        mainPanel.add(new InfoLabel("In order to sign macOS application bundles, you need a \"Developer ID Application\" code signing certificate from Apple together with its private key."),
                "spanx, growx, wrap para");
        mainPanel.add(signMacosCheckBox, "spanx, wrap unrel");
        int indentGap = getIndentGap();
        // The macOS group builds PKCS #12 and PKCS #11 rows only. Any other mode button in
        // macModeGroup is never added to the panel.
        addPkcs12Row(mainPanel, macModeGroup, macPkcs12Field, indentGap);
        JRadioButton pkcs11RadioButton = macModeGroup.getButton(SigningMode.PKCS11);
        macHsmSection.addHsmRow(pkcs11RadioButton, mainPanel, indentGap);
        int descriptionGap = Gaps.INDENT;
        // Each setter lambda writes the new list to the config and then refreshes the read-only
        // field. It is called for the change, and it is also passed to the undo edit as its
        // setter.
        addPatternsRow("Additional binaries to be signed", macBinariesField, () -> getSigningConfig().getMacBinaryPatterns(),
                list -> {
                    getSigningConfig().setMacBinaryPatterns(list);
                    updateBinariesField();
                }, signMacosCheckBox, mainPanel, descriptionGap,
                "If you plan to notarize media files, all native binaries in the distribution tree have to be signed, " +
                        "including binaries in JAR files. Binaries are " +
                        "identified with patterns that can contain the wildcards * and ?." +
                        "<p>All files in the distribution tree are compared to these patterns. If a file matches one of the name patterns, install4j will try to determine " +
                        "if it is really a <a href=\"https://en.wikipedia.org/wiki/Mach-O\">MACH-O binary</a>  and then sign it.</p>",
                false);
        addPatternsRow("JAR files to be scanned for binaries", macJarsField, () -> getSigningConfig().getMacJarPatterns(),
                list -> {
                    getSigningConfig().setMacJarPatterns(list);
                    updateJarsField();
                }, signMacosCheckBox, mainPanel, descriptionGap,
                "The notarization process looks into JAR files and fails if they contain unsigned binaries." +
                        "<p>install4j will inspect all JAR files that match a configured name pattern and scan their contents for binaries " +
                        "with the binary name patterns configured above.</p>",
                false);
        // Excluded directories use a list editor instead of the pattern dialog. An empty list
        // shows an empty field rather than a placeholder.
        addChooserRow("Directories excluded for additional signatures", macExcludedDirsField, signMacosCheckBox, mainPanel, descriptionGap,
                "External app bundles or frameworks should be excluded from the built-in additional signature scan because " +
                        "install4j would sign them as stand-alone binaries only.<p>External bundles have to be signed upfront with codesign with the same Developer ID " +
                        "certificate.</p>",
                e -> {
                    if (excludedDirsDialog == null) {
                        ownerView frame = getFrame();
                        excludedDirsDialog = new ListEditorDialog("Edit Excluded Directories", new FrameContext(frame), frame, frame);
                    }

                    CodeSigningConfig signingConfig = getSigningConfig();
                    excludedDirsDialog.setEntries(signingConfig.getMacExcludedDirs());
                    excludedDirsDialog.setVisible(true);
                    if (!excludedDirsDialog.isCanceled()) {
                        List<String> patterns = excludedDirsDialog.getEntries();
                        // The undo edit is added while the config still holds the old list. Only
                        // then is the new list written and shown. The edit's refresher lambda
                        // redraws the field when the edit is applied.
                        getFrame().getUndoManager().addPropertyEdit(
                                ResolvableGetter.ofPrimitive(signingConfig::getMacExcludedDirs), signingConfig::setMacExcludedDirs, () -> patterns,
                                list -> showPatternsOrPlaceholder(list, macExcludedDirsField, ""),
                                this, (JButton) macExcludedDirsField.getClientProperty(CHOOSER_BUTTON_PROPERTY),
                                ComponentNames.getDescription(macExcludedDirsField));
                        signingConfig.setMacExcludedDirs(patterns);
                        showPatternsOrPlaceholder(patterns, macExcludedDirsField, "");
                    }
                }, false);
        // Notarization is enabled only while macOS signing is checked. The three API rows below
        // depend on the notarize check box and sit at twice the base indent.
        JComponent paddedNotarizeCheckBox = GuiIcons.bindEnabled(notarizeCheckBox, signMacosCheckBox);
        HelpLayout.addWithHelp(paddedNotarizeCheckBox, "spanx, newline unrel, gapleft " + Gaps.INDENT, mainPanel,
                "During notarization, the generated media files are uploaded to Apple, checked for compliance and added to Apple's database of authorized media files. A certificate for offline use is returned and stapled to the media file." +
                        "<p>To use the App Store Connect API for notarization, you need to specify issuer ID and key ID found in the App Store Connect account under \"Users and Access-&gt;Integrations-&gt;App Store Connect API\", as well as the private API key that you downloaded when creating a new API key in App Store Connect.</p>" +
                        "<p>See the <a href=\"" + CODE_SIGNING_CONCEPT + "\">the documentation on code signing</a> for more information.</p>");
        mainPanel.add(GuiIcons.bindEnabled(new JLabel("Issuer ID:"), notarizeCheckBox), "gapleft " + descriptionGap * 2);
        mainPanel.add(GuiIcons.bindEnabled(wrapTextField(macApiIssuerField), notarizeCheckBox), "growx");
        mainPanel.add(GuiIcons.bindEnabled(new JLabel("Key ID:"), notarizeCheckBox), "gapleft " + descriptionGap * 2);
        mainPanel.add(GuiIcons.bindEnabled(wrapTextField(macApiKeyField), notarizeCheckBox), "growx");

        // An empty help string makes addFileChooserRow show only the relative path note.
        addFileChooserRow("Private API Key", macApiPrivateKeyField, notarizeCheckBox, mainPanel, descriptionGap * 2,
                PKCS8_EXTENSIONS, PKCS8_DESCRIPTION, "", false);
        return mainPanel;
    }

    private void updateBinariesField() {
        // Binaries and JARs show "[no patterns defined]" when empty, while excluded directories
        // use an empty placeholder.
        showPatterns(getSigningConfig().getMacBinaryPatterns(), macBinariesField);
    }

    private void updateJarsField() {
        showPatterns(getSigningConfig().getMacJarPatterns(), macJarsField);
    }

    private void updateExcludedDirsField() {
        showPatternsOrPlaceholder(getSigningConfig().getMacExcludedDirs(), macExcludedDirsField, "");
    }

    private void showPatterns(List<String> patterns, JTextField field) {
        showPatternsOrPlaceholder(patterns, field, "[no patterns defined]");
    }

    private void showPatternsOrPlaceholder(List<String> patterns, JTextField field, String placeHolder) {
        // Joins the patterns with "; ", so ["*.dylib", "*.jnilib"] becomes "*.dylib; *.jnilib". An
        // empty list shows the placeholder instead.
        StringBuilder s = new StringBuilder();
        if (patterns.isEmpty()) {
            s = new StringBuilder(placeHolder);
        } else {
            for (String pattern : patterns) {
                if (!s.isEmpty()) {
                    s.append("; ");
                }
                s.append(pattern);
            }
        }
        field.setText(s.toString());
    }

    private void addPatternsRow(final String name, final JTextField field, final PatternsProvider patternsProvider, final PatternsSetter patternsSetter, final JToggleButton radioButton, JPanel mainPanel, int indentGap, @Nls2 String help, boolean split) {
        // The pattern dialog returns null on cancel, in which case nothing changes. Its title is
        // the row name in title case.
        addChooserRow(name, field, radioButton, mainPanel, indentGap, help, e -> {
            if (binaryPatternsDialog == null) {
                binaryPatternsDialog = new CertificateSelectionDialog(getFrame());
            }

            List<String> patterns = binaryPatternsDialog.selectCertificates(patternsProvider.getPatterns(), StringUtil.toTitleCase(name));
            if (patterns != null) {
                // The edit is added before the setter runs, while the provider still returns the
                // old list. Its refresher does nothing, because the setter passed in refreshes the
                // field itself.
                getFrame().getUndoManager().addPropertyEdit(
                        ResolvableGetter.ofPrimitive(patternsProvider::getPatterns), patternsSetter::setPatterns, () -> patterns,
                        list -> {
                        },
                        this, (JButton) field.getClientProperty(CHOOSER_BUTTON_PROPERTY),
                        ComponentNames.getDescription(field));
                patternsSetter.setPatterns(patterns);
            }
        }, split);
    }

    private void addFileChooserRow(final String name, final FileTextField field, final JToggleButton radioButton, JPanel mainPanel, int indentGap, final String[] fileExtensions, final String fileDescription, @Nullable @Nls2 String help, boolean split) {
        // Help text is built as follows: null keeps null, so no help icon is shown; "" gives just
        // the relative path note; any other text is followed by two line breaks and the note.
        ComponentNames.setDescription(name, field);
        addChooserRow(name, field, radioButton, mainPanel, indentGap,
                help != null ? (help.isEmpty() ? "" : help + "<br/><br/>") + ConfigTexts.RELATIVE_PATH_NOTE : null,
                e -> {
                    ownerView frame = getFrame();
                    // A cancelled chooser returns null and leaves the field unchanged. A chosen
                    // file sets the path, remembers its directory and signals a change.
                    File selectedFile = ChooserUtil.chooseFile(frame, frame.getLastDirectory(), "Choose " + name, fileExtensions, fileDescription, null, null, false, false);
                    if (selectedFile != null) {
                        field.setPath(selectedFile.toString());
                        frame.setLastDirectory(selectedFile);
                        notifyChanged();
                    }
                }, split);
    }

    private interface IdentifierProvider {
        CertificateIdentifier getIdentifier();
    }

    private void addCertificateSourceRow(String label, final JTextField field, final IdentifierProvider getIdentifier, final JToggleButton radioButton, JPanel mainPanel, int indentGap, @Nullable @Nls2 String help, ActionListener chooserListener, boolean isCurrent) {
        // The row gets a popup menu button instead of a browse button, with three items: choose
        // from a keystore, edit by hand, or clear. The button is named after the field, like a
        // browse button.
        GuiPopupMenu popupMenu = new GuiPopupMenu();
        JMenuItem chooserMenuItem = setMenuItemName(popupMenu.add("Select From Keystore"), SELECT_FROM_KEYSTORE);
        chooserMenuItem.addActionListener(chooserListener);
        JMenuItem manualConfigMenuItem = setMenuItemName(popupMenu.add("Configure Manually"), CONFIGURE_MANUALLY);
        // The identifier is fetched when the item is clicked, so the action applies to the current
        // project's certificate.
        manualConfigMenuItem.addActionListener(e -> configureCertificateManually(field, getIdentifier.getIdentifier(), isCurrent));

        JMenuItem clearMenuItem = setMenuItemName(popupMenu.add("Clear"), CLEAR_CERTIFICATE);
        clearMenuItem.addActionListener(e -> {
            CertificateIdentifier certificateIdentifier = getIdentifier.getIdentifier();
            // Clearing an empty identifier only shows a notice. Otherwise a confirmation is asked,
            // and the clear is recorded as an undoable edit with a copy taken before clear().
            if (certificateIdentifier.isEmpty())
                MessageDialogs.showMessage(this, "No certificate has been configured yet.", null, 2);
            else {
                if (MessageDialogs.showOptionDialog(this, "Really clear the certificate configuration?", null, DialogOption.PROCEED, DialogOption.CANCEL, 3).isFirstOption()) {
                    CertificateIdentifier lastCertificateIdentifier = certificateIdentifier.copy();
                    boolean initialModified = getFrame().isModified();
                    certificateIdentifier.clear();
                    getFrame().getUndoManager().addEdit(new CertificateChangeEdit(certificateIdentifier, lastCertificateIdentifier, field, initialModified, isCurrent));
                    updateCertificateFieldText(field, certificateIdentifier, isCurrent);
                }
            }
        });
        MenuButton menuButton = new MenuButton(null, Icons.MENU_ARROW, popupMenu);
        menuButton.setName(field.getName() + CHOOSER_BUTTON_SUFFIX);

        addChooserRowWithButton(label, field, radioButton, mainPanel, indentGap, help, menuButton, false);
    }

    private JMenuItem setMenuItemName(JMenuItem chooserMenuItem, String name) {
        chooserMenuItem.setName(name);
        return chooserMenuItem;
    }

    private void configureCertificateManually(JTextField certificateField, CertificateIdentifier certificateIdentifier, boolean isCurrent) {
        // Nothing is written here. The dialog receives the identifier itself, and after a
        // confirmed close that same object is taken as the new value. The copy is taken before
        // setVisible so that it holds the state from before the edit.
        boolean initialModified = getFrame().isModified();
        CertificateDialog dialog = new CertificateDialog(getFrame(), certificateIdentifier, isCurrent);
        CertificateIdentifier lastCertificateIdentifier = certificateIdentifier.copy();
        dialog.setVisible(true);
        // Cancelling records no edit and leaves the text unchanged.
        if (!dialog.isCanceled()) {
            getFrame().getUndoManager().addEdit(new CertificateChangeEdit(certificateIdentifier, lastCertificateIdentifier, certificateField, initialModified, isCurrent));
            updateCertificateFieldText(certificateField, certificateIdentifier, isCurrent);
        }
    }

    private void addChooserRow(final String name, final JComponent field, final JToggleButton radioButton, JPanel mainPanel, int indentGap, @Nullable @Nls2 String description, ActionListener listener, boolean split) {
        // Builds a plain browse button and lays out the row with it.
        JButton chooserButton = createChooserButton(name, field, radioButton, listener);

        addChooserRowWithButton(name, field, radioButton, mainPanel, indentGap, description, chooserButton, split);
    }

    @NotNull
    private static JButton createChooserButton(String name, JComponent field, JToggleButton radioButton, ActionListener listener) {
        ComponentNames.setDescription(name, field);
        JButton chooserButton = GuiIcons.bindEnabled(ChooserUtil.createBrowseButton(), radioButton);
        chooserButton.setName(field.getName() + CHOOSER_BUTTON_SUFFIX);
        chooserButton.addActionListener(listener);
        return chooserButton;
    }

    private void addChooserRowWithButton(String name, JComponent field, JToggleButton radioButton, JPanel mainPanel, int indentGap, @Nullable @Nls2 String help, JButton chooserButton, boolean split) {
        // When split is true, ",split" is appended to growx, so the next component can share the
        // cell.
        addChooserRowLayout(name, field, radioButton, mainPanel, indentGap, help, chooserButton, "growx" + (split ? ",split" : ""));
    }

    private void addChooserRowLayout(String name, JComponent field, JToggleButton radioButton, JPanel mainPanel, int indentGap, @Nullable @Nls2 String help, JButton chooserButton, String fieldConstraints) {
        // The button, label and field panel are all registered as dependents of the toggle. The
        // button and label are stored on the field, where validation, undo edits and
        // createWindowsPanel find them.
        GuiIcons.registerDependent(chooserButton, radioButton);
        GuiIcons.bindEnabled(chooserButton, radioButton);
        field.putClientProperty(CHOOSER_BUTTON_PROPERTY, chooserButton);

        JLabel label = new JLabel(name + ":");
        field.putClientProperty(LABEL_PROPERTY, label);
        // A negative indent adds the label with no constraints. Otherwise the indent becomes a
        // gapleft, for example "gapleft 0" for the directory row.
        mainPanel.add(GuiIcons.bindEnabled(label, radioButton), indentGap < 0 ? null : "gapleft " + indentGap);

        GuiIcons.bindEnabled(field, radioButton);
        GuiIcons.registerDependent(label, radioButton);

        JComponent viewComponent = field;
        // Editable text fields are wrapped by wrapTextField. Read-only fields made by
        // createTextField are added as they are.
        if (field instanceof JTextField) {
            JTextField textField = (JTextField) field;
            viewComponent = textField.isEditable() ? wrapTextField(textField) : textField;
        }

        JPanel fieldAndButtonPanel = ChooserUtil.createFieldPanel(viewComponent, chooserButton);
        GuiIcons.registerDependent(fieldAndButtonPanel, radioButton);
        // With no help text the field panel is added straight to the grid without a help icon.
        if (help != null) {
            HelpLayout.addWithHelp(fieldAndButtonPanel, fieldConstraints, mainPanel, help);
        } else {
            mainPanel.add(fieldAndButtonPanel, fieldConstraints);
        }
    }

    /**
     * An undoable certificate change. original is the live identifier in the config, previous is a
     * copy from before the change, and applied is copied when the edit is built. It must therefore
     * be built after the change.
     */
    private class CertificateChangeEdit extends ComponentEdit {
        private final CertificateIdentifier original;
        private final CertificateIdentifier previous;
        private final CertificateIdentifier applied;
        private final JTextField field;
        private final boolean isCurrent;

        public CertificateChangeEdit(CertificateIdentifier certificateIdentifier, CertificateIdentifier lastCertificateIdentifier, JTextField textField, boolean initialModified, boolean isCurrent) {
            super(ComponentNames.getDescription(textField), EditLocation.forViewSelectorItem(CodeSigningView.this, CodeSigningView.this.getFrame()),
                    (JButton) textField.getClientProperty(CHOOSER_BUTTON_PROPERTY), CodeSigningView.this.getFrame(), initialModified);
            this.original = certificateIdentifier;
            this.previous = lastCertificateIdentifier;
            this.applied = certificateIdentifier.copy();
            this.field = textField;
            this.isCurrent = isCurrent;
        }

        @Override
        public void undoChange() throws CannotUndoException {
            applyCertificate(previous);
        }

        @Override
        public void redoChange() throws CannotRedoException {
            applyCertificate(applied);
        }

        private void applyCertificate(CertificateIdentifier certificateIdentifier) {
            // setFrom copies values into the live object instead of replacing it, so the config
            // and the getters that return it keep seeing the same instance. The field text is then
            // redrawn to match.
            original.setFrom(certificateIdentifier);
            updateCertificateFieldText(field, original, isCurrent);
        }
    }
}
