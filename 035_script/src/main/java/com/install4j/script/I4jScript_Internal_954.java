package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@SuppressWarnings("all")
public class I4jScript_Internal_954 extends Script {
  private void eval( final InstallerContext context, final InstallerScreen screen, final FormEnvironment formEnvironment ) throws Exception {
	  if ( Util.isMacOS()){
		  
		  // A separate thread keeps the blocking process read and waitFor off the caller's thread.
		  new Thread(
			  new Runnable(){
				  public void
				  run()
				  {

					  // Starts empty so that any failure below leaves empty output, which fails
					  // the four-token check and skips the move.
					  String	tr_out = "";
					  Process process = null;
					  BufferedReader reader = null;
					  
					  try{
						  File helperFile;
						  String service = "CocoaWindowCenterCoordinates";

						  helperFile = new File(context.getVariable("sys.resourceDir").toString(), service);

						  // The helper gets two fixed numeric arguments alongside its path.
						  ProcessBuilder displayBuilder = new ProcessBuilder(helperFile.toString(), "665", "510");

						  // Merging stderr into stdout lets the single reader drain everything, so
						  // the child cannot stall on an unread error stream.
						  displayBuilder.redirectErrorStream(true);
						  process = displayBuilder.start();

						  StringBuilder output = new StringBuilder();

						  reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
						  String line;
						  // Output is read fully before waitFor so the child cannot block on a
						  // full pipe.
						  while ((line = reader.readLine()) != null) {
							  output.append(line + System.lineSeparator());
						  }

						  process.waitFor();

						  tr_out = output.toString().trim();

					  }catch( Exception e ){
						  
					  }finally{
						  if ( reader != null ){
							  try{ reader.close(); }catch( Exception e ){}
						  }
						  if ( process != null ){
							  process.destroy();
						  }
					  }
					  
						Util.logInfo( context, "Output: " + tr_out);
				      
								   
					 // Split on single spaces; output such as "a b c d" gives four tokens, while
					 // empty output gives one token.
					 final String[] tr_ints = tr_out.split(" ");
					 
					 // Window geometry must change on the Swing event thread, so the move is
					 // queued there.
					 EventQueue.invokeLater(
					 new Runnable(){
					 public void
					 run()
					 {
					 
					 if ( tr_ints.length == 4 ){
						 
						 int offset = 0;
						 
						 // The extra vertical offset is added only when the version comparison
						 // returns zero or more.
						 if ( InstallUtil.compareOSXVersion(10, 12, 4) >= 0 ){
							 
							 offset = 60;
						 }
						 
						 Window w = Util.getParentWindow();
						 
						 // Keeps the current x and sets y from the second token plus the offset; a
						 // token of "200" with the offset applied puts the window at y 260.
						 w.setLocation( w.bounds().x, Integer.valueOf(tr_ints[1])+offset);
					 }
					 }
					 });
				  }
			  }).start();
		  
	  }
  }

  protected Object evaluate( final Object[] args ) throws Exception {
	  eval(((InstallerContext) args[0]), ((InstallerScreen) args[1]), ((FormEnvironment) args[2]));
	    return null;
}

  private static final long serialVersionUID = 1L;
}
