/*
 * Panel that edits one LookAndFeelConfig: three radio buttons choose the look-and-feel type, and
 * the cross-platform choice has indented rows for a dark-mode strategy and for a light and a dark
 * theme combo. Each combo is followed by a field for a custom theme file path, and the custom
 * choice has a row for a handler class. The constructor creates, lays out and then wires the
 * controls; applyConfig binds them to the supplier's current config, and validate checks the three
 * text rows. Labels and fields are passed through GuiIcons.bindEnabled with their controls, while
 * updateEnabledStates sets the theme combos and which theme path rows are visible.
 */
package com.install4j.gui.views.lookandfeel;

import com.welneria.internal.gui.FormComponent;
import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.HelpSupport;
import com.welneria.internal.gui.LayoutGaps;
import com.welneria.internal.gui.form.FormContext;
import com.exe4j.binding.BoundComboBox;
import com.exe4j.binding.BoundRadioButtons;
import com.exe4j.binding.LabelTexts;
import com.install4j.api.laf.LookAndFeelHandler;
import com.install4j.config.LookAndFeelConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.ValidationErrorHandler;
import com.install4j.runtime.installer.config.laf.DarkModeStrategy;
import com.install4j.runtime.installer.config.laf.FlatLafDarkTheme;
import com.install4j.runtime.installer.config.laf.FlatLafLightTheme;
import com.install4j.runtime.installer.config.laf.LookAndFeelType;

import java.awt.event.ActionListener;
import java.util.function.Supplier;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

import org.jetbrains.annotations.Nullable;

public class LookAndFeelPanel extends JPanel {

    public static final String DARK_MODE_COMBO_NAME = "darkModeStrategyComboBox";
    public static final String LIGHT_THEME_COMBO_NAME = "lightThemeComboBox";
    public static final String DARK_THEME_COMBO_NAME = "darkThemeComboBox";
    public static final String LIGHT_THEME_FIELD_NAME = "lightThemeTextField";
    public static final String DARK_THEME_FIELD_NAME = "darkThemeTextField";

    /**
     * Search page for downloadable themes, linked from the chooser dialog's info text and from the
     * theme rows' help.
     */
    public static final String THEME_SEARCH_URL = "https://plugins.jetbrains.com/search?tags=Theme";

    private BoundRadioButtons<LookAndFeelType> lookAndFeelTypeSelector;

    private BoundComboBox<DarkModeStrategy> darkModeSelector;
    private BoundComboBox<FlatLafLightTheme> lightThemeSelector;
    private IntelliJThemeField lightThemeField;
    private BoundComboBox<FlatLafDarkTheme> darkThemeSelector;
    private IntelliJThemeField darkThemeField;
    private LookAndFeelHandlerField handlerField;
    private ownerView frame;
    private Supplier<LookAndFeelConfig> configSupplier;
    /**
     * May be null; it is passed on to every bound control and form row.
     */
    @Nullable
    private FormContext parentComponent;

    public LookAndFeelPanel(ownerView frame, Supplier<LookAndFeelConfig> configSupplier, @Nullable FormContext parentComponent) {
        this.frame = frame;
        this.configSupplier = configSupplier;
        this.parentComponent = parentComponent;
        // Order matters: layoutComponents adds the controls that createComponents made and ends
        // with updateEnabledStates, and the listeners are attached last, so they cannot fire
        // during the initial setup.
        createComponents();
        layoutComponents();
        addChangeListeners();
    }

    private void createComponents() {
        lookAndFeelTypeSelector = new BoundRadioButtons<>(LookAndFeelType.values(), parentComponent, this.frame);
        lookAndFeelTypeSelector.setButtonConstraints("split 2");

        darkModeSelector = new BoundComboBox<>(com.install4j.runtime.installer.config.laf.DarkModeStrategy.values(), parentComponent, this.frame);
        // The combo is replaced by what GuiIcons.bindEnabled returns for it together with the
        // cross-platform radio button, and that result is what the name, layout and listeners use.
        darkModeSelector = GuiIcons.bindEnabled(darkModeSelector, lookAndFeelTypeSelector.getButton(LookAndFeelType.CROSS_PLATFORM));
        darkModeSelector.setName(DARK_MODE_COMBO_NAME);

        lightThemeSelector = new BoundComboBox<>(FlatLafLightTheme.values(), parentComponent, this.frame);
        lightThemeSelector.setName(LIGHT_THEME_COMBO_NAME);

        // The theme fields ask the supplier for the config on each read and write, as the handler
        // field does, so they follow it when it returns another one.
        lightThemeField = new IntelliJThemeField(frame, parentComponent, "IntelliJ light theme class", LIGHT_THEME_FIELD_NAME, false, () -> getConfig().getIntelliJLightTheme(), theme -> getConfig().setIntelliJLightTheme(theme));

        darkThemeSelector = new BoundComboBox<>(FlatLafDarkTheme.values(), parentComponent, this.frame);
        darkThemeSelector.setName(DARK_THEME_COMBO_NAME);
        darkThemeField = new IntelliJThemeField(frame, parentComponent, "IntelliJ dark theme class", DARK_THEME_FIELD_NAME, true, () -> getConfig().getIntelliJDarkTheme(), theme -> getConfig().setIntelliJDarkTheme(theme));

        // The handler field reads the config from the supplier by itself.
        handlerField = new LookAndFeelHandlerField(frame, parentComponent, configSupplier);
    }

    /**
     * Returns the supplier's config at call time rather than a cached one.
     */
    private LookAndFeelConfig getConfig() {
        return configSupplier.get();
    }

    private void layoutComponents() {
        // Two columns, a label and then a growing control, wrapping after every second cell; the
        // radio buttons span both columns.
        setLayout(new MigLayout("insets 0, wrap", "[][grow]"));

        lookAndFeelTypeSelector.addButton(this, LookAndFeelType.CROSS_PLATFORM, "spanx");

        // Rows that belong under a radio button are indented by this gap.
        String gap = "gapleft " + LayoutGaps.INDENT;

        JLabel darkModeLabel = GuiIcons.bindEnabled(new JLabel(LabelTexts.labelText("Dark or light mode", darkModeSelector.getFocusComponent())), darkModeSelector);
        add(darkModeLabel, gap);
        add(darkModeSelector);

        addThemeRow(LabelTexts.labelText("Light theme", lightThemeSelector.getFocusComponent()), lightThemeSelector, lightThemeField);
        addThemeRow(LabelTexts.labelText("Dark theme", darkThemeSelector.getFocusComponent()), darkThemeSelector, darkThemeField);

        // newline para puts each further radio button on its own row after a paragraph gap.
        lookAndFeelTypeSelector.addButton(this, LookAndFeelType.NATIVE, "spanx, newline para");

        lookAndFeelTypeSelector.addButton(this, LookAndFeelType.CUSTOM, "spanx, newline para");

        // The handler label is passed through bindEnabled with the handler panel, and the panel in
        // turn with the custom radio button.
        JLabel label = GuiIcons.bindEnabled(new JLabel(LabelTexts.labelText("Look and Feel handler class", handlerField.getValueField())), handlerField.getPanel());
        add(label, gap);
        JRadioButton customButton = lookAndFeelTypeSelector.getButton(LookAndFeelType.CUSTOM);
        JPanel handlerPanel = handlerField.getPanel();
        handlerPanel = GuiIcons.bindEnabled(handlerPanel, customButton);
        String wrap = "growx";
        String helpText =
                "Use a custom look and feel provider developed with the install4j API. Classes implementing <tt>" + LookAndFeelHandler.class.getName() + " </tt> " +
                        "that have been added in the \"Custom Code\" step are shown in the chooser dialog.";
        HelpSupport.addWithHelp(handlerPanel, wrap, this, helpText);

        // Sets the initial enabled and visible states from the controls' current selections.
        updateEnabledStates();
    }

    /**
     * Adds an indented label in size group theme, so both theme labels share one width, then
     * places the combo and the field panel in one split cell with help text; the label and the
     * field panel are passed through bindEnabled with the combo.
     */
    private void addThemeRow(String label, FormComponent<?> themeSelector, IntelliJThemeField themeField) {
        JLabel themeLabel = new JLabel(label);
        themeLabel = GuiIcons.bindEnabled(themeLabel, themeSelector);
        add(themeLabel, "sgx theme, gapleft " + LayoutGaps.INDENT);

        add(themeSelector, "split 3");

        JPanel tfPanel = themeField.getPanel();
        tfPanel = GuiIcons.bindEnabled(tfPanel, themeSelector);
        HelpSupport.addWithHelp(tfPanel, "growx|", this,
                "Enter a resource path to the <tt>.json</tt> file of an IntelliJ theme in the custom code configuration or select it with the chooser button." +
                        "<p>You can download an IntelliJ theme from <a href=\"" + THEME_SEARCH_URL + "\">" + THEME_SEARCH_URL +
                        "</a> and add the JAR file on the \"Custom Code\" step or design your own theme." +
                        "If the downloaded theme is a ZIP package, you have to extract it and add the contained JAR files." +
                        "</p>"
        );
    }

    private void addChangeListeners() {
        // Any selection change in the type, dark-mode or theme controls recomputes all states: the
        // type and strategy decide which combos are usable, and each theme choice decides whether
        // its path row is shown.
        ActionListener listener = e -> {
            updateEnabledStates();
        };
        darkModeSelector.addSelectionListener(listener);
        darkThemeSelector.addSelectionListener(listener);
        lightThemeSelector.addSelectionListener(listener);
        lookAndFeelTypeSelector.addSelectionListener(listener);
    }

    /**
     * The light theme combo is usable only while the panel is enabled, for the cross-platform type
     * and when the strategy is not ALWAYS_DARK; the dark combo only when it is not ALWAYS_LIGHT.
     */
    private void updateEnabledStates() {
        DarkModeStrategy darkModeStrategy = darkModeSelector.getSelectedValue();
        boolean crossPlatform = lookAndFeelTypeSelector.isSelected(LookAndFeelType.CROSS_PLATFORM);
        lightThemeSelector.setEnabled(isEnabled() && crossPlatform && darkModeStrategy != DarkModeStrategy.ALWAYS_DARK);
        darkThemeSelector.setEnabled(isEnabled() && crossPlatform && darkModeStrategy != DarkModeStrategy.ALWAYS_LIGHT);
        // Path rows depend only on isCustom of the chosen theme, not on whether the combo is
        // enabled. For example, with cross-platform selected, the panel enabled and ALWAYS_DARK
        // chosen, the light combo is disabled and the dark combo enabled, yet a custom light theme
        // still shows its path row.
        lightThemeField.setRowVisible(lightThemeSelector.getSelectedValue().isCustom());
        darkThemeField.setRowVisible(darkThemeSelector.getSelectedValue().isCustom());
    }

    public void applyConfig() {
        // The radio buttons and combos are bound with method references on this one config object,
        // so they keep using it until applyConfig runs again.
        LookAndFeelConfig configuration = getConfig();
        lookAndFeelTypeSelector.bind(configuration::getLookAndFeelType, configuration::setLookAndFeelType);
        darkModeSelector.bind(configuration::getDarkModeStrategy, configuration::setDarkModeStrategy);
        lightThemeSelector.bind(configuration::getFlatLafLightTheme, configuration::setFlatLafLightTheme);
        lightThemeField.bindValue();
        darkThemeSelector.bind(configuration::getFlatLafDarkTheme, configuration::setFlatLafDarkTheme);
        darkThemeField.bindValue();
        handlerField.bindValue();
    }

    public boolean validate(ValidationErrorHandler errorHandler) {
        // The && chain stops at the first failing row: if the light theme row fails, the dark
        // theme and handler rows are not checked and report nothing.
        return lightThemeField.validate(errorHandler) && darkThemeField.validate(errorHandler) && handlerField.validate(errorHandler);
    }

    @Override
    public void setEnabled(boolean newValue) {
        // super.setEnabled runs first because updateEnabledStates reads isEnabled(); the radio
        // buttons take the new value directly.
        super.setEnabled(newValue);
        lookAndFeelTypeSelector.setButtonsEnabled(newValue);
        updateEnabledStates();
    }
}
