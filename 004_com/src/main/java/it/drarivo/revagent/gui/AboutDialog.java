/*
 * Builds and shows a document-modal about box with the product version text, manufacturer details
 * and live runtime facts (OS name and version, maximum heap, JRE version and architecture). The
 * constructor runs initComponents to create the widgets and layouts, then initDynamicLabels to
 * fill them in. That order matters because initDynamicLabels rewrites the version text that
 * initComponents set. The OK button disposes the dialog. Whenever the main panel is resized, the
 * dialog is packed again and re-centered on its owner.
 */
package it.drarivo.revagent.gui;

import it.drarivo.revagent.RemotEyeViewerAgent;
import it.drarivo.revagent.util.NumberUtil;
import it.drarivo.revagent.util.StringUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class AboutDialog extends JDialog {

	private JLabel heapSizeLabel;
	private JLabel heapSizeValueLabel;
	private JLabel jreLabel;
	private JLabel jreValueLabel;
	private JPanel mainContainerPanel;
	private JLabel manufIconLabel;
	private JLabel manufLabelOne;
	private JLabel manufLabelTwo;
	private JButton okButton;
	private JLabel osNameLabel;
	private JLabel osNameValueLabel;
	private JLabel osVersionLabel;
	private JLabel osVersionValueLabel;
	private JSeparator systemInfoSeparator;
	private JLabel sytemInfoLabel;
	private JSeparator titleSeparator;
	private JLabel versionInfoLabel;

	public AboutDialog(Frame parentFrame) {
		// DOCUMENT_MODAL blocks input to the other windows under the same top-level owner while
		// the dialog is visible, but leaves unrelated top-level windows usable.
		super(parentFrame, Dialog.ModalityType.DOCUMENT_MODAL);
		// A failure in either init step is only printed, so the dialog is still created, possibly
		// with missing widgets or with the raw tokens still showing.
		try {
			initComponents();
			initDynamicLabels();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// RIAHelper shows this dialog too and has no agent instance (nor frame icons)
		if (RemotEyeViewerAgent.getInstance() != null)
			setIconImages(RemotEyeViewerAgent.getInstance().getFrameIconImages());
		// This works only after pack() in initComponents has given the dialog its real size;
		// otherwise centering would use a zero size.
		this.setLocationRelativeTo(getOwner());
	}

	/**
	 * Expects versionInfoLabel to already hold the HTML template with the X.Y.Z and
	 * _COPYRIGHTNOTICE_ tokens, so it must run after initComponents.
	 */
	private void initDynamicLabels() {
		versionInfoLabel.setText(StringUtil.replaceAll(versionInfoLabel.getText(), "X.Y.Z", "10.0.2"));
		versionInfoLabel.setText(StringUtil.replaceAll(versionInfoLabel.getText(), "_COPYRIGHTNOTICE_", "Copyright 2002-2024, Sample Vendor. All rights reserved."));
		osNameValueLabel.setText(System.getProperty("os.name"));
		osVersionValueLabel.setText(System.getProperty("os.version"));
		// The division is done on longs, so the fraction is dropped before formatting:
		// 1,610,612,736 bytes becomes 1536 and is then shown with one decimal place. If the JVM
		// reports no heap limit, maxMemory returns Long.MAX_VALUE, which gives a very large
		// figure.
		heapSizeValueLabel.setText(NumberUtil.formatDouble((Runtime.getRuntime().maxMemory() / (1024*1024)), 1) + " MB");
		// Shows java.version followed by the CPU architecture in parentheses.
		jreValueLabel.setText(System.getProperty("java.version")+" ("+System.getProperty("os.arch")+")");
	}

	/**
	 * Creates every widget, sets the static texts, wires the listeners and builds two nested
	 * GroupLayouts: one for the panel and one for the content pane, which holds the version label
	 * above the panel.
	 */
	private void initComponents() {
		versionInfoLabel = new JLabel();
		mainContainerPanel = new JPanel();
		titleSeparator = new JSeparator();
		manufIconLabel = new JLabel();
		manufLabelOne = new JLabel();
		manufLabelTwo = new JLabel();
		systemInfoSeparator = new JSeparator();
		sytemInfoLabel = new JLabel();
		osNameLabel = new JLabel();
		osNameValueLabel = new JLabel();
		osVersionLabel = new JLabel();
		osVersionValueLabel = new JLabel();
		heapSizeLabel = new JLabel();
		heapSizeValueLabel = new JLabel();
		jreLabel = new JLabel();
		jreValueLabel = new JLabel();
		okButton = new JButton();

		// Closing from the title bar releases the dialog exactly as the OK button does.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Requires an AppStringTable to have been constructed beforehand, because getInstance
		// returns null until then. A failure here is absorbed by the constructor's catch.
		setTitle(AppStringTable.getInstance().get("about.title"));
		setResizable(false);

		// The X.Y.Z and _COPYRIGHTNOTICE_ tokens are placeholders that initDynamicLabels
		// substitutes after construction.
		versionInfoLabel.setText("<html> <strong>RemotEye Viewer Agent, version X.Y.Z</strong><br/>Resident agent and web-enabled launcher for the RemotEye Viewer application<br/>_COPYRIGHTNOTICE_<br/></html>");

		mainContainerPanel.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent evt) {
				mainContainerPanelComponentResized(evt);
			}
		});

		// The image must be on the classpath at this absolute path, because getResource returns
		// null when it is missing.
		manufIconLabel.setIcon(new ImageIcon(getClass().getResource("/it/drarivo/revagent/images/Manufacturer.png")));

		manufLabelOne.setText("<html>\nSample Vendor s.r.l.<br/>\nVia Esempio, 1<br/>\n00000 - Sample Town<br/>\nCountry</html>");

		manufLabelTwo.setText("<html>\nContact Sample Vendor at:<br/>\n<a href='mailto:info@vendor.example'>info@vendor.example</a><br/>\n<a href='https://www.vendor.example'>https://www.vendor.example<br/>\n</html>");

		sytemInfoLabel.setText("<html><b>System information</b></html>");

		osNameLabel.setText("OS name:");

		osVersionLabel.setText("OS version:");

		heapSizeLabel.setText("Max heap size:");

		jreLabel.setText("JRE version:");

		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});

		// In GroupLayout, -2 is PREFERRED_SIZE and -1 is DEFAULT_SIZE, so (-2, -1, -2) pins a
		// component to its preferred width, and (-2, 100, -2) fixes the OK button at 100 px.
		// Label-to-value gaps are 18 px and column gaps are 50 px. The leading zero-minimum gap
		// pushes OK to the right edge, and the trailing 0..377..MAX gap widens the panel.
		GroupLayout mainContainerPanelLayout = new GroupLayout(mainContainerPanel);
		mainContainerPanel.setLayout(mainContainerPanelLayout);
		mainContainerPanelLayout.setHorizontalGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainContainerPanelLayout.createSequentialGroup().addContainerGap().addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(systemInfoSeparator).addComponent(titleSeparator, GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.TRAILING, mainContainerPanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(okButton, -2, 100, -2)).addGroup(mainContainerPanelLayout.createSequentialGroup().addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sytemInfoLabel, -2, -1, -2).addGroup(mainContainerPanelLayout.createSequentialGroup().addComponent(manufIconLabel).addGap(18, 18, 18).addComponent(manufLabelOne, -2, -1, -2).addGap(50, 50, 50).addComponent(manufLabelTwo, -2, -1, -2)).addGroup(mainContainerPanelLayout.createSequentialGroup().addComponent(osNameLabel).addGap(18, 18, 18).addComponent(osNameValueLabel).addGap(50, 50, 50).addComponent(heapSizeLabel).addGap(18, 18, 18).addComponent(heapSizeValueLabel)).addGroup(mainContainerPanelLayout.createSequentialGroup().addComponent(osVersionLabel).addGap(18, 18, 18).addComponent(osVersionValueLabel).addGap(50, 50, 50).addComponent(jreLabel).addGap(18, 18, 18).addComponent(jreValueLabel))).addGap(0, 377, Short.MAX_VALUE))).addContainerGap()));

		// Axis 0 is horizontal. The four linkSize calls give each pair of vertically stacked
		// components the same width, so the two info rows line up in columns.
		mainContainerPanelLayout.linkSize(0, new Component[] { heapSizeValueLabel, jreValueLabel });

		mainContainerPanelLayout.linkSize(0, new Component[] { osNameValueLabel, osVersionValueLabel });

		mainContainerPanelLayout.linkSize(0, new Component[] { osNameLabel, osVersionLabel });

		mainContainerPanelLayout.linkSize(0, new Component[] { heapSizeLabel, jreLabel });

		// From top to bottom: a fixed 2 px title separator, the manufacturer icon and text row, a
		// separator, the heading, the two info rows, then a stretchable gap of at least 18 px that
		// keeps OK at the bottom.
		mainContainerPanelLayout.setVerticalGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainContainerPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(titleSeparator, -2, 2, -2).addGap(18, 18, 18).addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(manufLabelOne, -2, -1, -2).addComponent(manufLabelTwo, -2, -1, -2)).addComponent(manufIconLabel)).addGap(18, 18, 18).addComponent(systemInfoSeparator, -2, -1, -2).addGap(18, 18, 18).addComponent(sytemInfoLabel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(osNameLabel).addComponent(osNameValueLabel).addComponent(heapSizeLabel).addComponent(heapSizeValueLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(mainContainerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(osVersionLabel).addComponent(osVersionValueLabel).addComponent(jreLabel).addComponent(jreValueLabel)).addGap(18, 18, Short.MAX_VALUE).addComponent(okButton).addContainerGap()));

		// Axis 1 is vertical. All eight info labels share one height, so the two rows stay even
		// when one value is taller than the others.
		mainContainerPanelLayout.linkSize(1, new Component[] { heapSizeLabel, heapSizeValueLabel, jreLabel, jreValueLabel, osNameLabel, osNameValueLabel, osVersionLabel, osVersionValueLabel });

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainContainerPanel, -2, -1, -2).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(versionInfoLabel, -2, -1, -2)));
		// The stretchable gap between the version label and the panel absorbs any extra height,
		// and the zero gap keeps the panel flush with the bottom edge.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(versionInfoLabel, -2, -1, -2).addGap(18, 18, Short.MAX_VALUE).addComponent(mainContainerPanel, -2, -1, -2).addGap(0, 0, 0)));

		pack();
	}

	private void okButtonActionPerformed(ActionEvent evt) {
		dispose();
	}

	// Re-fits the dialog to the panel's new size and re-centers it on the owner
	private void mainContainerPanelComponentResized(ComponentEvent evt) {
		pack();
		revalidate();
		this.setLocationRelativeTo(this.getOwner());
		this.repaint();

}
}
