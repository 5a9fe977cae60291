// Stand-in for the client installer's TuneUpOfferScreen, the screen of an outside offer service: the offer is never
// allowed and the screen has no images (see README, stubs/).
package com.calremex.install4j;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.AbstractInstallerScreen;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TuneUpOfferScreen extends AbstractInstallerScreen {
    public static boolean isTuneupOfferAllowed(Context context) {
        return false;
    }

    public ExternalFile getTuneupImageITunes() {
        return null;
    }

    public ExternalFile getTuneupImageWMP() {
        return null;
    }

    public ExternalFile getTuneupImageOSX() {
        return null;
    }

    public FormEnvironment getFormEnvironment() {
        return null;
    }

    @Override
    public JComponent createComponent() {
        return new JPanel();
    }
}
