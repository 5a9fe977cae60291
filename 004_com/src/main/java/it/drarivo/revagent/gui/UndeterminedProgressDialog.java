/*
 * Shows an always-on-top dialog with an indeterminate progress bar and removes it only after it
 * has been visible for at least one second. showInEDT records in shownAtMillis the moment it makes
 * the dialog visible. hideInEDTWithMinShowPeriod compares the current time against that value and
 * either disposes the dialog at once or schedules a one-shot Swing Timer for the remaining time.
 * Both methods run their Swing work on the event dispatch thread, directly if already on it and
 * through invokeLater otherwise, so they can be called from any thread.
 */
package it.drarivo.revagent.gui;

import it.drarivo.revagent.RemotEyeViewerAgent;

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

/**
 * Dialog showing an indeterminate progress bar.
 */
public class UndeterminedProgressDialog extends JDialog 
{
	/** Minimum display time in milliseconds for this progress dialog */
    private static final long MIN_DISPLAY_TIME_MILLIS = 1000; 
    
    /** Creates the dialog */
    public UndeterminedProgressDialog(Frame parent, boolean modal) 
    {
        // When modal is true, setVisible(true) in showInEDT does not return until the dialog is
        // disposed, so a call made on the event dispatch thread waits there.
        super(parent, modal);
        
        initComponents();

        // component inits
        setIconImages(RemotEyeViewerAgent.getInstance().getFrameIconImages());
    }
    
    /*
     * EventDispatchThread-safe dialog show routine
     */
    public void showInEDT()
    {
    	try
    	{
    		Runnable localRunnable = new Runnable()
			{
				public void run()
				{
					/* Sets the dialog position relative to its parent */
		            setLocationRelativeTo(getOwner());
					
			        /* Saves startup time */
			        shownAtMillis = System.currentTimeMillis();
			        
			        // The timestamp is stored before this call because for a modal dialog
			        // setVisible does not return until dispose.
			        setVisible(true);
				}
			};
			
    		if(SwingUtilities.isEventDispatchThread())
    		{
    			localRunnable.run();
    		}
    		else
    		{
    			SwingUtilities.invokeLater(localRunnable);
    		}
    	}
    	catch(Throwable ex)
    	{
    		ex.printStackTrace();
    	}
    }
    
    /*
     * EventDispatchThread-safe dialog hide routine
     */
    public void hideInEDTWithMinShowPeriod()
    {
    	try
    	{
    		long curTimeMillis = System.currentTimeMillis(); 
    		
    		// If shownAtMillis is still 0 because the show runnable has not run yet, the elapsed
    		// time is huge and the dialog is disposed at once. An elapsed time of exactly 1000 ms
    		// goes to the timer branch with a delay of 0.
    		if((curTimeMillis - shownAtMillis) > MIN_DISPLAY_TIME_MILLIS)
    		{
    			Runnable localRunnable = new Runnable()
    			{
    				public void run()
    				{
    					dispose();
    				}
    			};
    			
		    	if(SwingUtilities.isEventDispatchThread())
		    	{
		    		localRunnable.run();
		    	}
		    	else
		    	{
		    		SwingUtilities.invokeLater(localRunnable);
		    	}
    		}
    		else
    		{
			    ActionListener trayIconStdStatusRestorer = new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
                        dispose();
					}
				};
				
			    // The delay is the part of the minimum period still to go. For example, shown at
			    // 5000 and hidden at 5400 gives 1000 - 400 = 600 ms. A Swing Timer fires its
			    // listener on the event dispatch thread, so this dispose needs no invokeLater.
			    Timer hideTimer = new Timer((int)(MIN_DISPLAY_TIME_MILLIS - (curTimeMillis - shownAtMillis)), 
			    								trayIconStdStatusRestorer);
			    
                // Without setRepeats(false) the timer would call dispose again after every delay
                // period.
                hideTimer.setRepeats(false);
                hideTimer.restart();
    		}
    	}
    	catch(Throwable ex)
    	{
    		ex.printStackTrace();
    	}
    }
    
    private void initComponents() 
    {
        progressLabel = new javax.swing.JLabel();
        jProgressBar1 = new javax.swing.JProgressBar();

        // Window close requests do nothing, so the dialog goes away only through a dispose call
        // such as those in hideInEDTWithMinShowPeriod.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("RemotEye Viewer Agent");
        setAlwaysOnTop(true);
        progressLabel.setText(AppStringTable.getInstance().get("jnlp.downloading"));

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

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JLabel progressLabel;
    // End of variables declaration//GEN-END:variables
    
    private volatile long shownAtMillis = 0;
}
