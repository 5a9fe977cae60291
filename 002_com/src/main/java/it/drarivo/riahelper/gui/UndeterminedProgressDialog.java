/*
 * Shows an always-on-top dialog with a localized label and an indeterminate progress bar while
 * work of unknown length runs elsewhere. Both public methods can be called from any thread: each
 * runs its Swing work directly when already on the event dispatch thread, or queues it there
 * otherwise. The show time recorded by showInEDT lets hideInEDTWithMinShowPeriod keep the dialog
 * up for at least one second, so a quick task does not merely flash it.
 */
package it.drarivo.riahelper.gui;

import it.drarivo.revagent.gui.AppStringTable;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class UndeterminedProgressDialog extends JDialog {

    /**
     * Minimum visible period in milliseconds, and also the base for the hide timer's delay.
     */
    private static final long MIN_DISPLAY_TIME_MILLIS = 1000;

    /**
     * Written on the event thread when the dialog is shown and read by hide callers on any thread,
     * hence volatile; it stays 0 until the first show.
     */
    private volatile long shownAtMillis = 0;



    /** Creates new form UndeterminedProgressDialog */
    public UndeterminedProgressDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * For a modal dialog called on the event thread, this call blocks inside setVisible until the
     * dialog is disposed; from other threads it returns at once and the show runs later.
     */
    public void showInEDT() {
        try {
            Runnable localRunnable = new Runnable() {
                public void run() {
                    setLocationRelativeTo(getOwner());
                    // The time is recorded before setVisible because, for a modal dialog,
                    // setVisible does not return until the dialog closes.
                    shownAtMillis = System.currentTimeMillis();
                    setVisible(true);
                }
            };
            if(SwingUtilities.isEventDispatchThread()) {
                localRunnable.run();
            } else {
                SwingUtilities.invokeLater(localRunnable);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Works from the time elapsed since the show; for example, a dialog shown at 10,000 and hidden
     * at 10,300 has 300 elapsed, so a one-shot timer disposes it 700 ms later.
     */
    public void hideInEDTWithMinShowPeriod() {
        try {
            long curTimeMillis = System.currentTimeMillis();
            // Past the minimum, or when shownAtMillis is still 0, dispose runs at once; with the
            // strict comparison, exactly 1000 elapsed takes the timer path with a delay of 0.
            if (curTimeMillis - shownAtMillis > MIN_DISPLAY_TIME_MILLIS) {
                Runnable localRunnable = new Runnable() {
                    public void run() {
                        dispose();
                    }
                };
                if(SwingUtilities.isEventDispatchThread()) {
                    localRunnable.run();
                } else {
                    SwingUtilities.invokeLater(localRunnable);
                }
            } else {
                // Keep the dialog visible until the minimum display time has elapsed
                ActionListener hideListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        dispose();
                    }
                };
                // A Swing Timer fires its listener on the event thread, so dispose needs no
                // invokeLater here; the delay is at most 1000 in this branch, so the int cast
                // keeps it intact.
                Timer hideTimer = new Timer((int)(MIN_DISPLAY_TIME_MILLIS-(curTimeMillis - shownAtMillis)), hideListener);
                // One firing is enough, since dispose closes the dialog for good.
                hideTimer.setRepeats(false);
                hideTimer.restart();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        progressLabel = new JLabel();
        jProgressBar1 = new JProgressBar();

        // The close control does nothing, so only hideInEDTWithMinShowPeriod removes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("RIA Helper");
        setAlwaysOnTop(true);

        progressLabel.setText(AppStringTable.getInstance().get("jnlp.downloading"));

        // Indeterminate mode animates without a value because the amount of work is unknown.
        jProgressBar1.setIndeterminate(true);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(progressLabel)
                        .addGap(0, 285, Short.MAX_VALUE))
                    .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    // Variables declaration - do not modify
    private JProgressBar jProgressBar1;
    private JLabel progressLabel;
    // End of variables declaration

}
