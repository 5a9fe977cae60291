/*
 * Validates the user-details screen when it is left, and returns whether the installer may move
 * on. It always joins firstname and lastname into fullname. When the "typical" component is
 * selected, the two passwords must match. In console mode they must also meet the minimum length,
 * and the user is asked about weak passwords or passwords containing the username. In GUI mode a
 * match only updates the feedback pane. When "typical" is not selected, the method always returns
 * true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;
import com.belbeno.nexpose.install4j.InstallerUtils;

import javax.swing.JTextPane;

public class I4jScript_Internal_73 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
    // Despite the variable name, the component looked up has id "typical". A null result is
    // handled below as not selected.
    InstallationComponentSetup engineCompSetup = context.getInstallationComponentById( "typical" );
    // Both name variables must be set, because toString is called on them directly. For example,
    // "first" and "last" give fullname "first last".
    String firstname = context.getVariable( "firstname" ).toString();
    String lastname = context.getVariable( "lastname" ).toString();
    context.setVariable( "fullname", firstname + " " + lastname );

    //Screen received input, lets validate if typical install
    boolean isValid = false;
    if( engineCompSetup != null && engineCompSetup.isSelected() )
    {
      String username = (String)context.getVariable( "username" );
      String password1 = (String)context.getVariable( "password1" );
      // isValid starts from the match check alone, and the console branch below can only lower it
      // or keep it.
      isValid = InstallerUtils.isPasswordCombinationValid( password1,(String) context.getVariable( "password2" ) );
      if( context.isConsole() )
      {
        logger.logInfo(this, "Validation Supplied Credentials" );
        // The console checks run in a fixed order: length, then match, then strength, then whether
        // the username appears in the password. Only the first failing check is reported.
        if( !InstallerUtils.isPasswordMinValid( password1 ) )
        {
          //Password does not meet min length requirement
          Util.showErrorMessage( context.getMessage( "PasswordDoesNotMeetMinimumLength" ) );
          isValid = false;

        } else if( !isValid ) {
          //Not matching passwords
          //Ask if they want to try again or quit
          if ( Util.showOptionDialog( context.getMessage( "NonMatchingPassword" ),
              new String[] {
                  context.getMessage( "ButtonFix" ),
                  context.getMessage( "ButtonQuit" )
              }, 2 ) != 0 )
          {
            //Quit clicked
            logger.logError(this, "Passwords do not match, exiting" );
            context.finish( InstallerStatusEnum.INSTALLER_FAILED.getStatusValue() );
          }
          //Fix whichever field
          environment.resetFormComponents();
          context.setVariable( "password1", null );
          context.setVariable( "password2", null );
        } else if( !InstallerUtils.isPasswordHighValid( password1 ) ) {
          //Weak password
          if ( Util.showOptionDialog( context.getMessage( "PasswordIsWeak" ),
              new String[] {
                  context.getMessage( "ButtonFix" ),
                  context.getMessage( "ButtonIgnore" ) }, 2) == 0 )
          {
            //Fix clicked
            isValid = false;
          }
        } else if( InstallerUtils.isUsernameInPassword( username, password1 ) ) {
          //Contains username
          if ( Util.showOptionDialog(context.getMessage( "PasswordContainsUsername" ),
              new String[] {
                  context.getMessage( "ButtonFix" ),
                  context.getMessage( "ButtonIgnore" ) }, 2 ) == 0 )
          {
            //Fix clicked
            isValid = false;
          }
        } else {
          //Good password
          logger.logInfo(this, "Passwords matched." );
          //In console, we will obiously give message
          //In GUI it should be obvious on UI that they match
          if( context.isConsole() )
          {
            Util.showMessage( context.getMessage("PasswordsMatch" ) );
          }
        }
      } else if( !context.isConsole() && !context.isUnattended() ) {
        //GUI
        if( isValid )
        {
          ((JTextPane)environment.getFormComponentById( "InScreenPasswordFeebackBox" ).getConfigurationObject() ).setText( context.getMessage( "AdminPasswordHTMLPasswordsMatch" ) );
        }

      }
    }
    //Return value true (move to next screen), or false (stay on this screen)
    //if typical not selected, always return true to move on
    if( engineCompSetup != null && engineCompSetup.isSelected() )
    {
      // With "typical" selected, the result is isValid, where false keeps the user on this screen.
      return isValid;
    }
    return true;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.screens.InstallerScreen)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2]));
  }
}
