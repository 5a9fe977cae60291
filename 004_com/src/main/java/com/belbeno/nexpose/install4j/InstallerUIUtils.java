/*
 * Static Swing helpers for the installer screens. They show a borderless splash window with an
 * indeterminate progress bar during the prerequisite checks, set pass, warn and fail icons and
 * colours on result labels, and enable a screen's Next button once its form variables are set. The
 * splash window is passed around through the context variable "splashWindow": showSplashWindow
 * stores it, and disposeSplashWindow hides it, disposes it and clears the variable, so the two are
 * meant to be called in that order. The title colour, font and size come from compiler variables
 * that are resolved once, when the class loads.
 */
package com.belbeno.nexpose.install4j;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;
import com.belbeno.nexpose.install4j.extensions.AbstractCustomInstallerScreen;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;
import com.belbeno.nexpose.install4j.extensions.MainCustomInstallerScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Provides various UI utilties to the installer 
 *
 */
public class InstallerUIUtils {
    
    /**
     * Shared sizes for text fields on other screens: 200 or 400 pixels wide, both 22 pixels high.
     */
    public static final Dimension HALF_WIDTH_FIELD_DIMENSION = new Dimension(200, 22);
    public static final Dimension FULL_WIDTH_FIELD_DIMENSION = new Dimension(400, 22);
    /**
     * Paths are resolved against the working directory; Swing's ImageIcon does not throw on a
     * missing file but yields an icon with no image.
     */
    protected static ImageIcon ms_passIcon = new ImageIcon("user//Check-icon2.png");
    protected static ImageIcon ms_warnIcon = new ImageIcon("user//Warn-icon2.png");
    protected static ImageIcon ms_failIcon = new ImageIcon("user//Cancel-icon2.png");  
    /**
     * Vertical gap in pixels between the title label and the progress bar.
     */
    private static int ms_spacerHeight = 10;
    /**
     * Resolved once at class load; ms_fontSize must hold an integer string, or showSplashWindow's
     * parseInt throws NumberFormatException.
     */
    private static String ms_textColor = AbstractBean.replaceVariables("${compiler:TITLE_TEXT_COLOR}");
    private static String ms_fontName = AbstractBean.replaceVariables("${compiler:TITLE_FONT}");
    private static String ms_fontSize = AbstractBean.replaceVariables("${compiler:TITLE_FONT_SIZE}");
       
    /**
     * Diposes a JWindow object if set in the context
     * 
     * @param context
     */
    public static void disposeSplashWindow(Context context) {        
        
        // Whatever was stored under "splashWindow" is cast here; it is null when no splash is
        // showing.
        JWindow win = ((JWindow) context.getVariable("splashWindow"));
        
        if (win != null) {            
            win.toBack();
            win.setVisible(false);
            win.dispose();
        }
        
        // Cleared even when no window was found, so a repeated call does nothing.
        context.setVariable("splashWindow", null);
    }
    
    /**
     * Shows a JWindow splash screen
     * 
     * @param context
     * @throws IOException 
     */
    public static void showSplashWindow(Context context) throws IOException {        
        InstallerLogger logger = InstallerUtils.getLoggerFromInstallerContext(context);        
        String label = context.getMessage("PerformingPreRequsiteChecks");
        final JWindow splash = new JWindow();
        splash.setAlwaysOnTop(false);
        
        //get resolution of the screen
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        
        //note: do not exceed resolution of screen when defining
        //splash screen size
        if ((d.getWidth() > 457.0) && (d.getHeight() > 66.0)) {
            // Centers the fixed 457 by 66 window. The cast truncates the difference before the
            // integer division, so on a 1920 by 1080 screen x = 1463 / 2 = 731 and y = 1014 / 2 =
            // 507.
            splash.setBounds((int) (d.getWidth() - 457.0) / 2,
                            (int) (d.getHeight() - 66.0) / 2, 457, 66);

            // Expects the screen with id WelcomeScreen to be a MainCustomInstallerScreen, which
            // supplies the background image file.
            MainCustomInstallerScreen  welcome = (MainCustomInstallerScreen  ) context.getScreenById("WelcomeScreen");
            ExternalFile updImg = null;
            updImg = welcome.getSplashImageFile();
            // The panel reads the image at once, so an unreadable file surfaces as an IOException
            // from this method.
            JPanel content = new JQuickBackgroundPanel(updImg);                
            content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));             
            // The 20-pixel left and right borders leave 417 pixels of width, which matches the 457
            // - 40 given to the progress bar.
            content.setBorder(BorderFactory.createEmptyBorder(15, 20, 10, 20));
            
            JLabel topLabel = new JLabel(label, SwingConstants.CENTER);
            topLabel.setForeground(AbstractCustomInstallerScreen.colorFromRGBString(ms_textColor));                               
            topLabel.setAlignmentX(0.5f);
            // One point smaller than the configured title size; for example, a size of 14 gives
            // 13.
            topLabel.setFont(new Font(ms_fontName, Font.BOLD, Integer.parseInt(ms_fontSize) - 1));            
            content.add(topLabel);
            
            // Progress bar
            JProgressBar progressBar = new JProgressBar();
            // Indeterminate because the duration of the checks is not known.
            progressBar.setIndeterminate(true);
            content.add(Box.createRigidArea(new Dimension(0, ms_spacerHeight)));
            progressBar.setAlignmentX(0.5f);
            progressBar.setSize(457 - 40, 15);
            content.add(progressBar);

            // Add the content and show the splash
            splash.getContentPane().add(content, 0);           
            splash.setVisible(true);
            // Stored only after the window is visible; disposeSplashWindow reads this variable
            // later to close it.
            context.setVariable("splashWindow", splash);
        } else {
            // The comparisons are strict, so a screen exactly 457 pixels wide or 66 pixels high
            // also reaches this branch.
            logger.logError(splash, "Screen Dimensions are smaller than the, supplied spash screen dimensions");
            throw new IllegalArgumentException("Splash screen width and height cannot " +
                    "be greater than the screen resolution");
        }
    }
    
    /**
     * Displays a message on a label
     * 
     * @param errorLabel
     * @param message
     */
    public static void displayMessage(JLabel errorLabel, String message) {
        if (errorLabel == null) {
            throw new IllegalArgumentException("The JLabel cannot be null.");
        }
        
        if (message == null) {
            throw new IllegalArgumentException("The message cannot be null.");
        }
        
        errorLabel.setText(message);
    }
       
    /**
     * Sets the check icon for a JLabel
     * @param l A JLabel to set the check icon on
     */
    public static void setCheckIcon(JLabel l) {
        if (l == null) {
            throw new IllegalArgumentException("The JLabel cannot be null.");
        }
        
        // The icons are shared static instances, so every label given one shows the same ImageIcon
        // object.
        l.setIcon(ms_passIcon);
    }
    
    /**
     * Sets the warn icon for a JLabel
     * @param l A JLabel to set the warn icon on
     */
    public static void setWarnIcon(JLabel l) {
        if (l == null) {
            throw new IllegalArgumentException("The JLabel cannot be null.");
        }
        
        l.setIcon(ms_warnIcon);
    }
    
    /**
     * Sets the fail icon for a JLabel
     * @param l A JLabel to set the fail icon on
     */
    public static void setFailIcon(JLabel l) {
        if (l == null) {
            throw new IllegalArgumentException("The JLabel cannot be null.");
        }
        
        l.setIcon(ms_failIcon);
    }
    
    /**
     * Sets a JLabel foreground color to red
     * @param myLabel
     */
    public static void setRed(JLabel myLabel) {
        myLabel.setForeground(Color.red);
    }
    
    /**
     * Sets a JLabel foreground color to black
     * @param myLabel
     */
    public static void setBlack(JLabel myLabel) {
        myLabel.setForeground(Color.black);
    }
    
    /*
     * Validates the UsernameAndPasswordScreen details and calls setNextButtonEnabled on that
     * screen
     */
    public static void validateDetailsScreenNextState(Context pContext, FormEnvironment env) {
        if (pContext == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        
        if (env == null) {
            throw new IllegalArgumentException("Form environment cannot be null.");
        }
        
        // The cast assumes that this screen implements ICustomInstallerScreen. Next is enabled
        // only when firstname, lastname and company are all non-null context variables; an empty
        // string still counts as set.
        ICustomInstallerScreen nextScreen = (ICustomInstallerScreen) pContext.getScreenById("UsernameAndPasswordScreen");
        
        if ((pContext.getVariable("firstname") != null) &&
            (pContext.getVariable("lastname") != null) &&
            (pContext.getVariable("company") != null)) {              
            nextScreen.setNextButtonEnabled(true);
        } else {     
            nextScreen.setNextButtonEnabled(false);
        }
    }
    
    public static void validateConsoleDetailsScreenNextState(Context pContext, FormEnvironment env) {
        if (pContext == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        
        if (env == null) {
            throw new IllegalArgumentException("Form environment cannot be null.");
        }
        
        // Same rule as for the details screen, applied to consoleAddress, sharedSecret and
        // consoleDetailPort; an empty value still enables Next.
        ICustomInstallerScreen nextScreen = (ICustomInstallerScreen) pContext.getScreenById("ConsoleDetailsScreen");
        
        if ((pContext.getVariable("consoleAddress") != null) &&
             (pContext.getVariable("sharedSecret") != null) &&
             (pContext.getVariable("consoleDetailPort") != null)) {
            nextScreen.setNextButtonEnabled(true);
        } else {
            nextScreen.setNextButtonEnabled(false);
        }
    }
    
    /**
     * Filters the control keys and returns the new string
     * @param input1
     * @param pKey
     * @return the input with the key appended unless it is a control key
     */
    public static String filterControlKeys(String input1, int pKey) {
        // Builds text one key at a time. With "ab" and key 99 ('c') the result is "abc", while a
        // control code such as backspace (8) leaves "ab" unchanged, so this method never removes
        // characters.
        String tempText = input1;
        
        if (!Character.isISOControl(pKey)) {
            tempText += (char) pKey;
        }
        
        return tempText;
    }
        
    /**
     * Panel that stretches its background image to fill its whole current size on every repaint.
     */
    private static class JQuickBackgroundPanel extends JPanel {

        private Image m_backgroundImage = null;

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // ImageIO.read returns null when no registered reader handles the file, and the panel
            // then paints only its default background.
            if (m_backgroundImage != null) {
                g.drawImage(m_backgroundImage, 0, 0, getWidth(), getHeight(), this);
            }
        }

        public JQuickBackgroundPanel(File imgFile) throws IOException {
            // The file is read once, at construction, and the decoded image is reused for every
            // repaint.
            m_backgroundImage = ImageIO.read(imgFile);
        }
    }
}
