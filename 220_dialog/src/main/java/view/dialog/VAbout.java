/*
 * Builds an about dialog that shows a banner image above form rows of version strings, then sizes
 * the dialog to fit them.
 */
package view.dialog;

import com.sun.jna.Platform;

import controller.Application;
import controller.CUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.MatteBorder;

import view.component.VDialog;

public class VAbout extends VDialog {

    public VAbout(Frame parent) {
        super(parent, Application.tr("about"));

        // The class loader resolves the path from the classpath root, not from this class's
        // package.
        ImageIcon bannerLogo = new ImageIcon(getClass().getClassLoader().getResource("image/akis_big.png"));

        JLabel imgLabel = new JLabel(bannerLogo);

        // A one-pixel gray line on the bottom edge only separates the banner from the rows below.
        imgLabel.setBorder(new MatteBorder(0, 0, 1, 0, Color.GRAY));

        
        getContentPane().add(imgLabel, BorderLayout.NORTH);
        
        // Only Windows asks CUtil for the library version at runtime; other platforms show a fixed
        // string.
        if (Platform.isWindows()) {
            String PKCS11LibraryVersion = CUtil.getLibraryVersionInfo();
            addFormRow("akisp11 "+ Application.tr("version") + " :", PKCS11LibraryVersion);
        } else {
        	String akisp11Version = "3.0.1";
        	addFormRow("akisp11 "+ Application.tr("version") + " :", akisp11Version);
        }
        
        String akiaVersion = "6.7.6";
        addFormRow("Akia "+ Application.tr("version") + " :", akiaVersion);

        // Runs after every row is added so the final size covers them all.
        packForm();
    }
}
