/*
 * Sets a label's icon to an offer image chosen by platform flags. The image comes from the first
 * screen of the imported offer-screen type. Failures are caught and shown, so they never break the
 * form.
 */
package com.install4j.script;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.TuneUpOfferScreen;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class I4jScript_Internal_1044 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext context, FormComponent component, FormEnvironment environment, final JLabel label) throws Exception {
        try {
   		        // Taking element 0 needs at least one such screen; an empty array throws, and the
   		        // catch below handles it.
   		        TuneUpOfferScreen tS = (TuneUpOfferScreen)context.getScreens(TuneUpOfferScreen.class)[0];

                ExternalFile f = null;
                if (InstallUtil.getBooleanVariable(context, "TUNEUP_WINDOWS")) {
                        if (InstallUtil.getBooleanVariable(context, "TUNEUP_ITUNES")) {
                                f = tS.getTuneupImageITunes();
                        } else {
                                f = tS.getTuneupImageWMP();
                        }
                }

                // This check runs after the Windows branch, so when both platform flags are true
                // the OS X image wins.
                if (InstallUtil.getBooleanVariable(context, "TUNEUP_OSX")) {
                		f = tS.getTuneupImageOSX();
                }

				if( f != null ) {
					File ef = context.getExternalFile(f, false );
					// The icon is set only when the resolved file exists; otherwise the label
					// keeps whatever icon it already had.
					if( ef.exists()) {
					  label.setIcon(new ImageIcon( ef.getPath()));
					}
				}

        } catch(Throwable e) {
                // Any Throwable, errors included, is shown here instead of propagating to the
                // caller.
                InstallUtil.showException( e );
        }

    }

	protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]);
        return null;
    }
}
