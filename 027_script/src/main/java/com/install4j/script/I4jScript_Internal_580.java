/*
 * Rewires the current wizard screen for the FCS offer. On Windows or macOS, when the offer is
 * allowed and the screen has not been altered yet, it hides the cancel button and the standard
 * forward button and adds an Unlock button and a decline button. Unlock checks the GCSEmail field
 * against an e-mail pattern, then registers the address, logs an accept event, stores the torrent
 * URL and moves forward. Decline logs a decline event and moves forward. The SpigotGCS_wasAltered
 * flag keeps a later run from adding the buttons a second time.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class I4jScript_Internal_580 extends Script {
    private static final long serialVersionUID = 1;

  private void eval(final InstallerContext context, final InstallerScreen screen,
      final FormEnvironment formEnvironment) throws Exception {

    if (!Util.isWindows() && !Util.isMacOS())
      return;

    if (!SpigotManager.isSpigotFCSAllowed(context))
      return;

    // A second pass would add another Unlock button next to the first, so the flag set below ends
    // the method early.
    if (InstallUtil.getBooleanVariable(context, "SpigotGCS_wasAltered"))
      return;

    try {
      context.getWizardContext().setCancelButtonVisible(false);
      ScreenEnvelope screenEnvelope = InstallUtil.getScreenEnvelope(context);

      String origBtnName = "btnForward";
      // btnForward is a private field of StandardScreen, so it is read by reflection. If no such
      // field exists, getDeclaredField throws NoSuchFieldException, which lands in the catch
      // below.
      Field fld = StandardScreen.class.getDeclaredField(origBtnName);
      fld.setAccessible(true);
      JButton origBtn = (JButton) fld.get(screenEnvelope);

      origBtn.setVisible(false);

      JButton accept = new JButton("Unlock");
      accept.setVisible(true);
      accept.setEnabled(true);
      // Index 0 puts Unlock first among the hidden forward button's sibling components.
      origBtn.getParent().add(accept, 0);

      JButton decline = InstallUtil.setupDeclineButton(context, context
          .getMessage("button.decline"));

      accept.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String EMAIL_PATTERN = "^(\\w(?:[\\w\\-\\.+]*\\w)?)@(\\w[\\w\\-\\.]+\\.[\\w]{2,})$";
          String gcsEmail = ((JTextField) formEnvironment.getFormComponentById(
              "GCSEmail").getConfigurationObject()).getText();

          Matcher matcher = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE).matcher(gcsEmail);
          
          // matches() requires the whole text to fit the pattern, so surrounding spaces fail too.
          if(matcher.matches()){
            // register the user
            InstallUtil.VuzeEmailRegistration(gcsEmail, SpigotManager.FCSId(context));
            InstallUtil.logInstallEvent(
                context,
                new StringBuilder("CONTENT_OFFER_UL_ACCEPTED:").append(SpigotManager.FCSId(context)).toString());
            // SPIGOT_FCS_TORRENT_URL is set only on this accept path, and the decline path leaves
            // it unchanged.
            context.setVariable("SPIGOT_FCS_TORRENT_URL", SpigotManager.GCSTorrentURL(context));
            context.goForward(1, true, true);
          }else{
            // validation failed
            JOptionPane.showMessageDialog(null, "Invalid e-mail address, please verify.");
          }
        }
      });

      decline.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          InstallUtil.logInstallEvent(
              context,
              new StringBuilder("CONTENT_OFFER_UL_DECLINED:").append(
                  SpigotManager.FCSId(context)).toString());
          // Both buttons advance with the same call, so accept and decline differ only in the
          // logged event, the registration and the stored URL.
          context.goForward(1, true, true);
        }
      });

      // The flag is set only after both listeners are attached, so if anything above throws it
      // stays unset and the next run starts over.
      context.setVariable("SpigotGCS_wasAltered", new Boolean(true));
      InstallUtil.setWizardColors(screenEnvelope);

    } catch (Throwable t) {
      InstallUtil.showException(t);
    }
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        // args holds the context, screen and form environment in that order. There is no result,
        // so null is returned.
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
