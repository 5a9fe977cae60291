/*
 * Checks the HTTP proxy host and port typed into two text fields, which are reached through
 * installer variables, and records the outcome as a prerequisite result. It first removes the
 * http.proxyHost and http.proxyPort system properties and nulls the proxyHost and proxyPort
 * variables, so a failed check leaves no earlier proxy in force. They are set again only when both
 * fields are filled, the port is within 1..65535, the host resolves and PortUtils reports the
 * update server reachable through that proxy; that path is PASS. Every other path is WARN with its
 * own message. The result then sets the button icon, whether the fields can be edited, the
 * optional results label and the updateURLCheckResult variable.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.CheckResultsEnum;
import com.belbeno.nexpose.install4j.InstallerPrerequisiteCheckResult;
import com.belbeno.nexpose.install4j.PortUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_61 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
// Both text fields must already be stored under these variable names, because the casts and the
// getText calls that follow expect them to be present.
JTextField proxyHostJTextField = ((JTextField)context.getVariable("proxyHostJTextField"));
	JTextField proxyPortJTextField = ((JTextField)context.getVariable("proxyPortJTextField"));
	Properties props = System.getProperties();
	String proxyHost = proxyHostJTextField.getText();
	if( proxyHost != null )
	{
		proxyHost = proxyHost.trim();
	}
	String proxyPort = proxyPortJTextField.getText();
	if( proxyPort != null )
	{
		proxyPort = proxyPort.trim();
	}
	// Clearing comes before validation, so an input that is incomplete or unreachable also undoes
	// a proxy accepted on an earlier run.
	if ( props.containsKey( "http.proxyHost" ) ) {
		props.remove( "http.proxyHost" );
	}
	context.setVariable( "proxyHost", null );
	if ( props.containsKey( "http.proxyPort" ) ) {
		props.remove( "http.proxyPort" );
	}
	context.setVariable( "proxyPort", null );

	CheckResultsEnum prereqCheckResult;
	String errorMessage;
	// An empty or blank field gives WARN without any parsing. A port of "   " trims to "" and ends
	// up here.
	if ( (proxyHost == null) || (proxyHost.length() == 0) || (proxyPort == null) || (proxyPort.length() == 0) )
	{
		prereqCheckResult = CheckResultsEnum.WARN;
		
		errorMessage = context.getMessage( "ProxyInformationIncomplete" );
	} else {
		try {
			int port = Integer.parseInt( proxyPort );
			// Ports that parse but are out of range, such as 0 or 70000, are sent to the same
			// catch as text like "80a", so both show the ProxyPortInvalid message.
			if( (port < 1) || (port > 65535) )
			{
				throw new NumberFormatException();
			}
			// This InetSocketAddress constructor tries to resolve the host name, and the
			// isUnresolved check below reports whether that failed.
			InetSocketAddress proxyAddress = new InetSocketAddress( proxyHost, port );
			Proxy proxy = new Proxy( Proxy.Type.HTTP, proxyAddress );
			if ( proxyAddress.isUnresolved() ) {
				prereqCheckResult = CheckResultsEnum.WARN;
				
				errorMessage = context.getMessage( "ProxyHostInvalid" );
				
			} else if( PortUtils.isUpdateServerReachable( context, proxy ) ) {
				props.setProperty( "http.proxyHost", proxyHost );
				props.setProperty( "http.proxyPort", proxyPort );
				context.setVariable( "proxyHost", proxyHost );
				context.setVariable( "proxyPort", proxyPort );
				prereqCheckResult = CheckResultsEnum.PASS;

				errorMessage = "";
			} else {
				prereqCheckResult = CheckResultsEnum.WARN;
				
			  errorMessage = context.getMessage( "ProxyInvalid" );
			}
		} catch (NumberFormatException e) {
			prereqCheckResult = CheckResultsEnum.WARN;
			
			errorMessage = context.getMessage( "ProxyPortInvalid" );
		}
	}
	
	// The form component's configuration object is cast to a JButton, so this script only fits a
	// button component.
	JButton but = (JButton)component.getConfigurationObject();
	ImageIcon icon = null;
	InstallerPrerequisiteCheckResult prereqObj = null;
	// On PASS the button is hidden and both fields are locked. Otherwise the button stays visible,
	// the fields stay editable and the specific error message is shown.
	if( prereqCheckResult == CheckResultsEnum.PASS )
	{
		prereqObj = new InstallerPrerequisiteCheckResult( prereqCheckResult, context.getMessage( "CanConnectToExternalSites" ) );
		component.setVisible( false );
		proxyHostJTextField.setEditable( false );
		proxyPortJTextField.setEditable( false );
		// ImageIcon(String) loads the image from a file path, which here is relative to the
		// working directory.
		icon = new ImageIcon( "user//Check-icon2.png" );
	} else {
		prereqObj = new InstallerPrerequisiteCheckResult( prereqCheckResult, context.getMessage( "CannotConnectToExternalSites" ) );
		component.setVisible( true );
		proxyHostJTextField.setEditable( true );
		proxyPortJTextField.setEditable( true );
		Util.showMessage( errorMessage );
		icon = new ImageIcon( "user//Cancel-icon2.png" );
	}
	but.setIcon( icon );
	context.setVariable("updateURLCheckResult",prereqObj);

	//Setting the result in results screen if present
	JLabel urlCheckResult = (JLabel)context.getVariable("updateURLCheckResultJLabel");
	// The results label is read from a variable and may be absent; when it is null, only the
	// variable set above records the result.
	if( urlCheckResult != null )
	{
  	urlCheckResult.setText( prereqObj.getMessage() );
	  urlCheckResult.setIcon( prereqObj.getIcon() );
	}

	// Stores this form component in a variable so it can be reached by name from outside this
	// form.
	context.setVariable("ProxyCheckFormComponent",component);

  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    // The runtime passes the context, form component and form environment in that order, and null
    // is returned because the script yields no value.
    eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2]);
    return null;
  }
}
