/*
 * On Windows or macOS, when SpigotManager allows the FCS offer, replaces the wizard's navigation
 * with Accept and Decline buttons. It hides the cancel button and the forward button, which it
 * reaches by reflection on StandardScreen's btnForward field. It then adds an Accept button and a
 * decline button from InstallUtil. Accept stores SPIGOT_FCS_AGREED true and the torrent URL;
 * Decline stores it false; both advance one screen.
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

import javax.swing.JButton;

public class I4jScript_Internal_573 extends Script
{
	private static final long serialVersionUID = 1L;

	private void eval(final InstallerContext firstParameter, InstallerScreen secondParameter, FormEnvironment thirdParameter) throws Exception
	{
		if( (Util.isWindows() || Util.isMacOS() ) && SpigotManager.isSpigotFCSAllowed( firstParameter )){
			
			// The SpigotFCS_wasAltered flag, set at the end of the try, stops later activations
			// from adding a second set of buttons.
			if( InstallUtil.getBooleanVariable(firstParameter,"SpigotFCS_wasAltered" )){
				return;
			}else{
				try{
					firstParameter.getWizardContext().setCancelButtonVisible(false);
	
					ScreenEnvelope s = InstallUtil.getScreenEnvelope(firstParameter);
		
				    // replace the wizard's forward button with an accept button
				    Field forwardField = StandardScreen.class.getDeclaredField("btnForward");
				    // setAccessible lets the reflective get below succeed even though the field is
				    // not reachable through normal access from this package.
				    forwardField.setAccessible(true);
					
				    JButton forwardButton = (JButton) forwardField.get(s);
				    forwardButton.setVisible(false);
		
				    final JButton AcceptButton = new JButton( "Accept" );
				    AcceptButton.setVisible(true);
				    AcceptButton.setEnabled(true);
				    // Index 0 places the Accept button first among the parent container's
				    // children.
				    forwardButton.getParent().add( AcceptButton , 0);
		
				    final JButton DeclineButton = InstallUtil.setupDeclineButton( firstParameter, firstParameter.getMessage("button.decline"));
		
					AcceptButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e) {
							  firstParameter.setVariable("SPIGOT_FCS_AGREED", new Boolean(true));
							  firstParameter.setVariable("SPIGOT_FCS_TORRENT_URL", SpigotManager.FCSTorrentURL( firstParameter ));
							  firstParameter.goForward(1, true, true);   
							}
					});				
					DeclineButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e) {
							  firstParameter.setVariable("SPIGOT_FCS_AGREED", new Boolean(false));
							  firstParameter.goForward(1, true, true); 
							}
					});
					
					// The flag is set only after every earlier step has succeeded. After an
					// exception it stays unset, so the next activation tries the whole replacement
					// again.
					firstParameter.setVariable("SpigotFCS_wasAltered", new Boolean(true));
		
				    InstallUtil.setWizardColors(s);
				    
				} catch (Throwable t) {
					InstallUtil.showException(t);
				}
			
			}
		}
		
	}

	protected Object evaluate(Object[] methodParameters) throws Exception {
		eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1], (FormEnvironment)methodParameters[2]);
		return null;
	}
}
