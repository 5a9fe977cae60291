package it.drarivo.riahelper;

import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.OpenURIHandler;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;

import it.drarivo.riahelper.util.Logger;

/**
 * MacOS X specific utility class to listen to the application events:
 *  
 *  - Open URI on OS X
 *  - About Box invoked on OS X
 *  - Quit application on OS X
 *
 */
public class MacOSXAppEventsListener implements OpenURIHandler, QuitHandler, AboutHandler 
{
	//The unique instance of this class:
	private static MacOSXAppEventsListener theInstance = null;

	/**
	 * Lazily creates the single instance; synchronized so that callers racing on the first call
	 * all get the same object.
	 */
	public static synchronized MacOSXAppEventsListener getInstance()
	{
		if ( theInstance == null )
		{
			theInstance = new MacOSXAppEventsListener();
		}
		return theInstance;
	}
	
	
   /**
    * One object serves as the About, Open URI and Quit handler, so all three application events
    * arrive at this instance.
    */
   public void registerAsListener()
   {
	  Application.getApplication().setAboutHandler( this );
      Application.getApplication().setOpenURIHandler( this );
      Application.getApplication().setQuitHandler( this );
   }

   // ======================================
   // OpenURIHandler Impl
   // ======================================

   @Override
   public void openURI(AppEvent.OpenURIEvent ourie)
   {
       Logger.logMessage( "OpenURIHandler.openURI() invoked." );
      // Notify RIA Helper (this is a startup notification):
      RIAHelper.getInstance().startupPerformed( ourie.getURI().toString() );
   }

   // ======================================
   // QuitHandler Impl
   // ======================================

   @Override
   public void handleQuitRequestWith(AppEvent.QuitEvent qe, QuitResponse qr)
   {
       // The quit is never vetoed: performQuit is called unconditionally after logging.
       Logger.logMessage( "OpenURIHandler.handleQuitRequestWith() invoked [QuitEvent=" + qe.toString() +
    		   ", QuitEvent.source=" + qe.getSource()
    		   + "]." );
      // Let the quit proceed:
      qr.performQuit();
   }
   
   // ======================================
   // AboutHandler Impl
   // ======================================

   @Override
   public void handleAbout(AppEvent.AboutEvent ae)    
   {
   		Logger.logMessage( "OpenURIHandler.handleAbout() invoked." );
       // Open RIA Helper's about box:
   	   RIAHelper.getInstance().showAboutDialogBox();
   }
   
}
