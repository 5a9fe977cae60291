package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.beans.screens.WelcomeScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

@SuppressWarnings("all")
public class I4jScript_Internal_955 extends Script {
  /**
   * Reads the envelope's forward button by reflection. Any failure, such as a missing
   * field or a null variable, is swallowed, and the action still returns true.
   */
  private boolean eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  try{
		  
		  // The envelope holds the live wizard frame whose controls are changed below.
		  ScreenEnvelope se = InstallUtil.getScreenEnvelope( context );
		  
	      // getDeclaredField returns the field even if it is not public, which is why
	      // setAccessible is called next.
	      Field next = StandardScreen.class.getDeclaredField("btnForward");
	      
	 	  // Logs the declared fields of WelcomeScreen for diagnostics; the result is not used
	 	  // afterwards.
	 	  Util.logInfo( null, "========== DECLARED FIELDS: " + Arrays.toString(WelcomeScreen.class.getDeclaredFields()));

	      
	      next.setAccessible(true);
	     
	      // The field is declared on StandardScreen, so reading it from se throws if se is not
	      // that type, and the catch below absorbs this.
	      JButton Next =  (JButton) next.get(se);

	      Next.setEnabled(false);
	      Next.setVisible(true);
	      // Removes whatever component is last in the button's parent; the button stays only if it
	      // is not the last child.
	      Next.getParent().remove( Next.getParent().getComponentCount()-1);

	      // Only hidden when the stored variable is actually a JLabel; other values, including
	      // null, are skipped.
	      Object s_list = context.getVariable("PaddingLabel");
	      if ( s_list instanceof JLabel ){
	    	  ((JLabel)s_list).setVisible( false );
	      }
	      Next.setText("Checking for Existing Installation..");
	      ((JCheckBox) context.getVariable("cb")).setEnabled( false );
	  }catch( Throwable e ){
		  
	  }
	  
    // Always true, whether the updates above succeed or not.
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
