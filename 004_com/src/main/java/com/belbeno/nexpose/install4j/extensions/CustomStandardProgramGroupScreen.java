/*
 * Lets the user choose where program group shortcuts are created, reusing install4j's standard
 * program group screen. Title, button, font, fill and navigation queries are handed to a creator
 * object built in the constructor, and building the component goes through that creator, whose
 * anonymous subclass routes createCustomPanel to m_screen. createCustomPanel here only makes the
 * stock panel's children transparent and applies the given border. In console mode a localized
 * header naming the product acronym is printed before the inherited console handling runs.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.screens.StandardProgramGroupScreen;
import com.install4j.runtime.beans.screens.SystemScreen;
import com.belbeno.nexpose.install4j.InstallerLogger;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * CustomStandardProgramGroupScreen is a screen to choose where shortcuts like program group
 * will be created with installation
 **/
public class CustomStandardProgramGroupScreen extends StandardProgramGroupScreen implements ICustomInstallerScreen
{
    /**
     * Null until the constructor body assigns it; every delegating method below dereferences it,
     * so none can be used before construction finishes.
     */
    private ICustomInstallerScreenCreator m_baseScreen = null;

    @Override
    public javax.swing.JComponent createComponent() {
        // The component is built by the creator from the install4j context instead of directly by
        // the inherited program group screen.
        return m_baseScreen.createComponent(getContext());
    }

    @Override
    public boolean isFillHorizontal()
    {
        return m_baseScreen.isFillHorizontal();
    }

    @Override
    public boolean isFillVertical()
    {
        return m_baseScreen.isFillVertical();
    }

    /**
     * Declared final so subclasses cannot change insets, title panel, titles or default buttons
     * apart from what the creator reports.
     */
    @Override
    final public boolean hasDefaultInsets()
    {
        return m_baseScreen.hasDefaultInsets();
    }

    @Override
    final public boolean hasTitlePanel()
    {
        return m_baseScreen.hasTitlePanel();
    }

    @Override
    final public String getSubTitle()
    {
        return m_baseScreen.getSubTitle();
    }

    @Override
    final public String getTitle()
    {
        return m_baseScreen.getTitle();
    }

    @Override
    final public boolean hasDefaultButtons()
    {
        return m_baseScreen.hasDefaultButtons();
    }

    @Override
    public String getMainFontName()
    {
        return m_baseScreen.getMainFontName();
    }

    @Override
    public String getMainFontSize()
    {
        return m_baseScreen.getMainFontSize();
    }

    @Override
    public JComponent createCustomPanel(final Border border) {
        // Calls the inherited createComponent explicitly, because this class's own createComponent
        // goes to the creator; the cast assumes install4j's default panel type and throws
        // ClassCastException otherwise.
        SystemScreen.DefaultPanel panel = (SystemScreen.DefaultPanel) super.createComponent();

        Component[] components = panel.getComponents();

        // Only opacity changes here; unlike the installation and license screens, the stock layout
        // and child order are kept, and every child must be a JComponent for the cast.
        for (Component component : components)
            ((JComponent) component).setOpaque(false);

        // Unlike the license screen, this panel takes the border passed in by the caller.
        panel.setBorder(border);

        return panel;
    }

    @Override
    public String getNavigationLabel()
    {
        return m_baseScreen.getNavigationLabel();
    }

    @Override
    public void setNavigationLabel(String navigationLabel)
    {
        m_baseScreen.setNavigationLabel(navigationLabel);
    }

    @Override
    public String getTitleText()
    {
        return m_baseScreen.getTitleText();
    }

    @Override
    public void setTitleText(String titleText)
    {
        m_baseScreen.setTitleText(titleText);
    }

    @Override
    public boolean isCancelButtonVisible()
    {
        return m_baseScreen.isCancelButtonVisible();
    }

    @Override
    public void setCancelButtonVisible(boolean cancelButtonVisible)
    {
        m_baseScreen.setCancelButtonVisible(cancelButtonVisible);
    }

    @Override
    public boolean isCancelButtonEnabled()
    {
        return m_baseScreen.isCancelButtonEnabled();
    }

    @Override
    public void setCancelButtonEnabled(boolean isEnabled)
    {
        m_baseScreen.setCancelButtonEnabled(isEnabled);
    }

    @Override
    public boolean isNextButtonVisible()
    {
        return m_baseScreen.isNextButtonVisible();
    }

    @Override
    public void setNextButtonVisible(boolean nextButtonVisible)
    {
        m_baseScreen.setNextButtonVisible(nextButtonVisible);
    }

    @Override
    public boolean isPreviousButtonVisible()
    {
        return m_baseScreen.isPreviousButtonVisible();
    }

    @Override
    public void setPreviousButtonVisible(boolean previousButtonVisible)
    {
        m_baseScreen.setPreviousButtonVisible(previousButtonVisible);
    }

    @Override
    public void setFinalScreen(boolean finalScreen)
    {
        m_baseScreen.setFinalScreen(finalScreen);
    }

    @Override
    public boolean isFinalScreen()
    {
        return m_baseScreen.isFinalScreen();
    }

    @Override
    public void setNextButtonEnabled(boolean isEnabled)
    {
        m_baseScreen.setNextButtonEnabled(isEnabled);
    }

    @Override
    public boolean isNextButtonEnabled()
    {
        return m_baseScreen.isNextButtonEnabled();
    }

    /**
     * Function is called from install4j framework to determine how to run screen if installing in console mode
     * Return value determines if we allow to cancel to continue running installer
     *
     * @param console Object on which we print and receive values in console mode
     * @return True if allow caller to continue, False otherwise
     */
    @Override
    public boolean handleConsole(Console console)
    {
        // The logger comes from the context variable named logger and is only used when the user
        // cancels.
        InstallerLogger logger = (InstallerLogger) getContext().getVariable("logger");
        boolean answer = true;

        try
        {
            console.printHeader(AbstractBean.replaceVariables("${i18n:ShortcutsTitle(${compiler:PRODUCT_ACRONYM})}"));
            // The boolean from the inherited console handling is not used: this method returns
            // true unless the header or the base handling throws UserCanceledException.
            super.handleConsole(console);
        }
        catch (UserCanceledException e)
        {
            logger.logError(this, "User cancelled, exiting");
            answer = false;
        }

        return answer;
    }

    public CustomStandardProgramGroupScreen()
    {
        // The anonymous creator subclass sends createCustomPanel to m_screen, linking the
        // creator's panel request to a screen's own panel building.
        m_baseScreen = new MainCustomInstallerScreen(this) {
            @Override
            public JComponent createCustomPanel(Border border) {
                return m_screen.createCustomPanel(border);
            }
        };
    }

}
