/*
 * Puts the FCS offer image into a label. The image URL is downloaded to a temp file with the
 * prefix gcs_, the label shows that file as an icon, and its text is cleared so only the picture
 * remains.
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

public class I4jScript_Internal_581 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JLabel jl) throws Exception {

      try {
        // If the download or icon setup throws, the catch shows the exception and the label keeps
        // its earlier text.
        File f = Downloader.downloadToTempFile(SpigotManager.GCSImageURL(context), "gcs_");
        jl.setIcon(new ImageIcon(f.getPath()));
        jl.setText("");
      } catch (Throwable t) {
        InstallUtil.showException(t);
      }
    }

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // Index 3 must be the JLabel to decorate, or the cast throws ClassCastException.
        eval((InstallerContext) objArr[0], (FormComponent) objArr[1], (FormEnvironment) objArr[2], (JLabel) objArr[3]);
        return null;
    }
}
