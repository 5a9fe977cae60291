/*
 * Builds a properties file of startup settings from installer variables and platform checks. It
 * writes the file to the temp directory first, then installs it as custom/installer.config under
 * dir.config. The copy is always overwritten and always removed on uninstall. Each value carries a
 * type prefix, string: or bool:, in front of the actual setting.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileOptions;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.OverwriteMode;
import com.install4j.api.context.UninstallMode;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

public class I4jScript_Internal_1078 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(
			final InstallerContext context,
			final InstallAction action)
		throws java.lang.Exception
	{
		Properties ad_config = new Properties();

		// Set only when a VPN variable exists; its toString form becomes the value.
		Object vpn = context.getVariable( "VPN" );

		if ( vpn != null ){

			ad_config.setProperty( "Plugin.vpn_helper.vpn.current", "string:" + vpn.toString());
		}

		// UIMODE may arrive as a Number or as text, so both forms are handled. Text that is not an
		// integer makes parseInt throw and fails the action before any file is written.
		Object uiMode = context.getVariable( "UIMODE" );

		if ( uiMode != null ){
			int uiModeInt;
			if ( uiMode instanceof Number ){
				uiModeInt = ((Number)context.getVariable( "UIMODE" )).intValue();
			}else{
				uiModeInt = Integer.parseInt( uiMode.toString());
			}

			// Example: UIMODE 1 selects az2. Any other integer, such as 0 or 2, selects az3.
			ad_config.setProperty( "ui", "string:" + ( uiModeInt == 1?"az2" : "az3" ));

			// Written whenever UIMODE is present, whatever its value.
			ad_config.setProperty( "installer.ui.alreadySwitched", "bool:true" );
		}

		// Campaign installs also record the installer mode and turn on start at login, low
		// resource mode, app registration and tray tooltip options.
		if ( InstallUtil.isCampaign(context)){

			String installerMode = InstallUtil.getInstallerOrCompilerVariable(context, "INSTALLER_MODE");

			ad_config.setProperty( "installer.mode", "string:" + installerMode );
			ad_config.setProperty( "Start On Login", "bool:true" );
			ad_config.setProperty( "Start In Low Resource Mode", "bool:true" );
			ad_config.setProperty( "Auto Register App", "bool:true" );
			ad_config.setProperty( "ui.systray.tooltip.enable", "bool:true" );
			ad_config.setProperty( "ui.systray.tooltip.next.eta.enable", "bool:true" );
		}

		if ( Util.isMacOS()){
    		// force use of cocoa
    		ad_config.setProperty( "ConfigView.section.style.swt.library.selection", "string:cocoa" );
		}

		// The temp copy is the source for installFile below; it must be fully written and closed
		// before the installer copies it.
		File temp_config = new File( (String) context.getVariable("sys.tempDir"), "installer.config" );

		FileOutputStream fos = new FileOutputStream( temp_config );

		// Properties.store escapes the spaces in keys such as Start On Login and writes a
		// timestamp comment line; passing null adds no other comment.
		ad_config.store( fos, null );

		fos.close();

		// ALWAYS for both modes replaces any existing custom config and removes it on uninstall,
		// even if the file was there before.
		FileOptions options = new FileOptions(OverwriteMode.ALWAYS, UninstallMode.ALWAYS);

    	context.installFile(
    			temp_config,
    			new File( new File( (File)context.getVariable("dir.config"), "custom"), "installer.config"),
    			options );

        // The temp file stays until the JVM exits, after the installed copy has been made.
        temp_config.deleteOnExit();

		return true;
	}

    @Override
    protected Object evaluate(
    	Object[] args) throws Exception
    {
        // Boxes the boolean result for the generic evaluate contract.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(
        	eval(
        		(InstallerContext) args[0],
        		(InstallAction) args[1]));
    }
}
