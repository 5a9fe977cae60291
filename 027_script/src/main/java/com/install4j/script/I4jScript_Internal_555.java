/*
 * Screen init script that turns the wizard's forward button into a bold "accept" button and adds a
 * decline button beside it. It tracks a click on the accept button in RAPTR_ACCEPT_BUTTON_CLICKED.
 * Decline skips one screen ahead, and the accept button takes focus each time the screen is shown.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.Field;

import javax.swing.JButton;

public class I4jScript_Internal_555 extends Script {
  private static final long serialVersionUID = 1;

  private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
    try {
      WizardContext wizardCtx = context.getWizardContext();
      // The wizard context can be null, and in that case the button state is left unchanged. Next
      // is disabled and Cancel is hidden.
      if (wizardCtx != null) {
        wizardCtx.setNextButtonEnabled(false);
        wizardCtx.setCancelButtonVisible(false);
      }
      
      ScreenEnvelope screenEnvelope = InstallUtil.getScreenEnvelope(context);
      
      // the forward button is not exposed, so it is read reflectively and relabelled as "accept"
      Field forwardButtonField = StandardScreen.class.getDeclaredField("btnForward");
      forwardButtonField.setAccessible(true);

      // The private field is read from the envelope, so the envelope must be a StandardScreen for
      // this to work.
      final JButton jButton = (JButton) forwardButtonField.get(screenEnvelope);
      jButton.setText(context.getMessage("button.accept"));
      // Clearing the fixed sizes lets the layout resize the button to fit the longer accept label.
      jButton.setPreferredSize(null);
      jButton.setMinimumSize(null);
      jButton.setMaximumSize(null);
      jButton.setFont(new Font(jButton.getFont().getName(), Font.BOLD, jButton.getFont().getSize()));

      // Created before the listeners below, because the accept listener disables it.
      final JButton jButtonDecline = InstallUtil.setupDeclineButton(context, context.getMessage("button.decline"));

      jButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Disabling decline once accept is clicked stops a second choice from being made during
          // the move forward.
          jButtonDecline.setEnabled(false);
          context.setVariable("RAPTR_ACCEPT_BUTTON_CLICKED", new Boolean(true));
        }
      });

      // Reset to false on every init, so a stale true from an earlier visit is not carried over.
      context.setVariable("RAPTR_ACCEPT_BUTTON_CLICKED", new Boolean(false));

      jButtonDecline.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Moves one screen forward. The flag stays false, so later scripts can tell that accept
          // was not clicked.
          context.goForward(1, true, true);
        }
      });

      screenEnvelope.addComponentListener(new ComponentAdapter() {
        public void componentShown(ComponentEvent e) {
          // Both focus calls run each time the envelope becomes visible, so accept holds focus by
          // default.
          jButton.requestFocusInWindow();
          jButton.requestFocus();
        }
      });
      
      InstallUtil.setWizardColors(screenEnvelope);
    }catch(Throwable e) {
      InstallUtil.showException(e);
    }
  }

  protected Object evaluate(Object[] args) throws Exception {
    eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
    return null;
  }
}
