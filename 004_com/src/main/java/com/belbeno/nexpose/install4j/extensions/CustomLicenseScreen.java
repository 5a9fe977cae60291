/*
 * Shows the license text and holds the installer back until the user accepts it, in both GUI and
 * console modes. As with the other custom screens, presentation queries go to a creator built in
 * the constructor, while createCustomPanel restyles the stock license panel into a vertical stack
 * using the configured font. In GUI mode, radio button events enable Next only on acceptance after
 * the text is fully read. In console mode the license file is paged in chunks of at least 512
 * characters, and the user must then pick the accept option explicitly.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.screens.LicenseScreen;
import com.install4j.runtime.beans.screens.SystemScreen;
import com.install4j.runtime.util.DisplayTextArea;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.util.ExceptionUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

/**
 * This screen is used for displaying and optionally requiring confirmation for a customer License.
 *
 * Use license screen to present installation license to be accepted before continuing with installation
 **/
public class CustomLicenseScreen extends LicenseScreen implements ICustomInstallerScreen
{
    /**
     * Null until the constructor body assigns it; every delegating method below dereferences it.
     */
    private ICustomInstallerScreenCreator m_baseScreen = null;

    @Override
    public javax.swing.JComponent createComponent() {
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
    public JComponent createCustomPanel(final Border border)
    {
        // Uses the inherited LicenseScreen component, not this class's createComponent, which is
        // routed through the creator; the cast assumes install4j's default panel type.
        SystemScreen.DefaultPanel panel = (SystemScreen.DefaultPanel) super.createComponent();

        // Both fonts come from the same name and size, so radio buttons and other children share
        // one font; getMainFontSize must hold a decimal integer or parseInt throws
        // NumberFormatException.
        Font font1 = new Font(getMainFontName(), Font.PLAIN, Integer.parseInt(getMainFontSize())),
             font2 = new Font(getMainFontName(), Font.PLAIN, Integer.parseInt(getMainFontSize()));

        panel.setFont(font1);

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // getComponents returns a snapshot array, so the remove and add inside the loop do not
        // disturb iteration; radio buttons get a 3 pixel bottom gap while every other child loses
        // its border.
        for (Component component : panel.getComponents())
        {

            if ( component instanceof JRadioButton )
            {
                component.setFont(font2);

                ((JComponent) component).setBorder(BorderFactory.createEmptyBorder(1, 1, 3, 1));
            }
            else
            {
                component.setFont(font1);

                ((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
            }
            ((JComponent) component).setOpaque(false);
            // Removing and appending each child in its original order registers it with the new
            // BoxLayout and keeps the top-to-bottom sequence.
            panel.remove(component);
            panel.add(component);
        }

        // The border argument is not applied here; the panel gets a fixed empty border of 5 pixels
        // at the bottom and 10 on the right.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 10));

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

    @Override
    protected DisplayTextArea addDisplayTextArea(String txt, JPanel panel, GridBagConstraints constraints)
    {
        // Zeroes the insets before the base class places the text area; the caller's constraints
        // object is changed in place and keeps zero insets afterwards.
        constraints.insets = new Insets(0, 0, 0, 0);

        DisplayTextArea textArea = super.addDisplayTextArea(txt, panel, constraints);

        textArea.setBorder(BorderFactory.createEmptyBorder()); // -- Remove border.

        return textArea;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        // The localized accept and decline labels serve as the expected action commands, so the
        // checks below match only when the radio buttons use these labels as their commands.
        String agree    = AbstractBean.replaceVariables("${i18n:LicenseAccepted}"),
               disagree = AbstractBean.replaceVariables("${i18n:LicenseNotAccepted}");

        // Any command other than the two labels leaves the Next button as it was; accepting before
        // isAllRead is true also leaves it unchanged.
        if (actionEvent.getActionCommand().contentEquals(agree) && isAllRead()) // -- 'Yes' radio button was pressed AND already read the license.
            setNextButtonEnabled(true);
        
        else if (actionEvent.getActionCommand().contentEquals(disagree))        // -- 'No' radio button was pressed.
            setNextButtonEnabled(false);

        // The base handler runs after the Next button state has been set.
        super.actionPerformed(actionEvent);
    }

    /**
     * Function is called from install4j framework to determine how to run screen if installing in console mode
     * Return value determines if we allow to cancel to continue running installer
     *
     * @param console Object on which we print and receive values in console mode
     * @return True if allow caller to continue, False otherwise
     */
    public boolean handleConsole(Console console)
    {
        InstallerLogger logger = (InstallerLogger) getContext().getVariable("logger");
        boolean answer = true;

        try
        {
            console.printHeader(AbstractBean.replaceVariables("${i18n:LicenseTitle}"));
        }
        catch (UserCanceledException e)
        {
            logger.logError(this, "User cancelled, exiting");
            // A cancel during the header does not stop the method; the license is still paged, but
            // the returned answer stays false.
            answer = false;
        }

        String customLicensePrint = AbstractBean.replaceVariables("${i18n:LicenseKeepReading}");
        String customLicenseAcknowledged = AbstractBean.replaceVariables("${i18n:LicenseAcknowledged}");

        String licenseAccepted = AbstractBean.replaceVariables("${i18n:LicenseAccepted}");
        String licenseNotAccepted = AbstractBean.replaceVariables("${i18n:LicenseNotAccepted}");

        String buttonCancel = AbstractBean.replaceVariables("${i18n:ButtonCancel}");

        String[] licenseOptions = new String[] {customLicensePrint, customLicenseAcknowledged, buttonCancel};
        // Index 0 keeps paging, 1 leaves the loop for the acceptance question, 2 cancels.
        String[] shortcuts = AbstractCustomInstallerScreen.determineNumericShortcuts(licenseOptions.length);
        int selectedIndex = 0;

        try
        {
            // The license is read as UTF-8 line by line; readLine drops line terminators, so they
            // never count toward the 512.
            File file = getContext().getExternalFile(getDisplayedTextFile(), false);
            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader readerFileText = new BufferedReader( new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while (selectedIndex == 0)
            {
                int length = 0;

                while (length < 512) // Print whole lines until at least 512 characters have been shown.
                {
                    line = readerFileText.readLine();

                    if (line == null)
                    {
                        // -1 marks end of file so the check after the inner loop can tell it apart
                        // from a finished chunk.
                        length = -1;

                        break;
                    }

                    console.println(line);

                    // A chunk ends on the first line that brings the total to 512 or more: with
                    // 80-character lines that is after 7 lines, 560 characters; empty lines add
                    // nothing.
                    length += line.length();
                }

                // If the file ends right after a prompt, the next pass reads null at once and goes
                // straight to the acceptance question.
                if (length == -1) // -- End of file. Break to choice.
                    break;
                else
                    selectedIndex = console.askOption(" ", licenseOptions, shortcuts, 0);
            }

        }
        catch (UserCanceledException e)
        {
            logger.logError(this, "User cancelled, exiting");
            answer = false;
        }
        catch (FileNotFoundException e)
        {
            // FileNotFoundException must be caught before its superclass IOException; both print
            // the localized read error, log the stack trace and set the answer to false.
            console.println(AbstractBean.replaceVariables("${i18n:ErrorCouldNotRead(${compiler:LicenseFile})}"));
            logger.logError(this, ExceptionUtils.getStackTraceAsString(e));
            answer = false;
        }
        catch (IOException e)
        {
            console.println(AbstractBean.replaceVariables("${i18n:ErrorCouldNotRead(${compiler:LicenseFile})}"));
            logger.logError(this, ExceptionUtils.getStackTraceAsString(e));
            answer = false;
        }

        // After a read failure selectedIndex is still 0, so the acceptance question is still
        // asked, but answer is already false and no choice resets it to true.
        if (selectedIndex == 2) // -- 'Cancel' option chosen.
            answer = false;
        else
        {
            console.println();

            String[] licenseOptions2 = new String[] {licenseAccepted, licenseNotAccepted, buttonCancel};
            shortcuts = AbstractCustomInstallerScreen.determineAndPrependNumericShortcuts(licenseOptions2);

            try
            {
                // Default index 1 is the decline option; any answer other than index 0, the accept
                // label, makes the method return false.
                if (console.askOption(AbstractBean.replaceVariables("${i18n:LicenseAsk}"), licenseOptions2, shortcuts, 1, false, true) != 0)
                    answer = false;
            }
            catch (UserCanceledException e)
            {
                logger.logError(this, "User cancelled, exiting");
                answer = false;
            }

        }

        return answer;
    }

    public CustomLicenseScreen ()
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
