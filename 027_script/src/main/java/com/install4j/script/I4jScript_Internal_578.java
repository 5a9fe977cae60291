/*
 * Form component init script that downloads the image at SpigotManager.FCSImageURL to a temporary
 * file with the prefix cnt_ and shows it as the JLabel's icon, clearing the label's text.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.Downloader;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class I4jScript_Internal_578 extends Script
{
	private static final long serialVersionUID = 1L;

	private void eval(InstallerContext firstParameter, FormComponent secondParameter, FormEnvironment thirdParameter, JLabel fourthParameter) throws Exception
	{
		try{
	        File file = null;
	        file = Downloader.downloadToTempFile( SpigotManager.FCSImageURL( firstParameter ),"cnt_");
	        fourthParameter.setIcon( new ImageIcon(file.getPath()));
	        // The text is cleared only after the icon is set, so a failed download leaves the
	        // label's original text in place.
	        fourthParameter.setText("");
	        
		}catch( Throwable t ){
			InstallUtil.showException( t );
		}
	}

	protected Object evaluate(Object[] methodParameters) throws Exception {
		eval((InstallerContext)methodParameters[0], (FormComponent)methodParameters[1], (FormEnvironment)methodParameters[2], (JLabel)methodParameters[3]);
		return null;
	}
}
