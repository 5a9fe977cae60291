/*
 * Static install4j script helpers that share state only through Context variables, which also
 * cache values such as the OS string, the IDs and the referer. startup registers an installer
 * listener and fills the REF_ variables that getReferer and getUserAgent read. logInstallEvent
 * sends each event as a JSON payload on a background "Remote Log" thread, and at cancel or finish
 * the listener waits for those threads before cleanup. Other helpers find running VPN clients
 * through process lists, wmic queries and a VBScript file-property lookup. The rest read values
 * from the client's config files with LightBDecoder, stop a running client over a loopback socket,
 * write Windows file-type and URL-protocol registrations, and run plugin install actions.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.events.EventType;
import com.install4j.api.events.InstallerEvent;
import com.install4j.api.events.InstallerEventListener;
import com.install4j.api.macos.MacProcesses;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinProcesses;
import com.install4j.api.windows.WinRegistry;
import com.calremex.install4j.LightBDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds no instance state; every member is static, and any data that must outlive a call is stored
 * as a Context variable under a string key.
 */
public class I4jScript_Internal_0 {

	private static final long serialVersionUID = 1L;

	public static final boolean DEBUG_PID = false;

	/**
	 * Sent byte for byte to the client's loopback control port by shutdownRunningClientInstance;
	 * the trailing CRLF ends the line that the listener reads.
	 */
	private static final String INSTANCE_CLOSE_CMD = "Azureus Start Server Access;args;--closedown\r\n";

	/**
	 * Context variable holding every logged event name joined by '|'; logInstallEvent replaces '|'
	 * inside an event with ';' so the separator stays unambiguous.
	 */
	private static final String ID_LOG_EVENTS 		= "LOG_EVENTS";
	/**
	 * Context variable holding '|'-separated file paths; doDeleteOnExit reads, splits and clears
	 * it.
	 */
	private static final String ID_DELETEONEXIT 	= "DEL_ON_EXIT";

	/**
	 * Computes the string once and caches it in OSLOGNAME, so later calls return the first result
	 * even if properties change. For example, os.name "Windows 10", os.version "10.0" and os.arch
	 * "amd64" give "Windows 10_10.0_amd64", plus "_<patch level>" when known and "_U" when
	 * UNIVERSAL_INSTALLER is true.
	 */
	public static String getOSLogName(
		Context context) {

		String osName = (String)context.getVariable( "OSLOGNAME" );

		if ( osName != null ){

			return( osName );
		}

		if (Util.isUnixInstaller()) {

			// String concatenation turns an unset LINUX_OSNAME into the text "null" rather than
			// failing.
			String name = "Linux " + context.getVariable("LINUX_OSNAME") + "; " + System.getProperty("os.name") + "_" + System.getProperty("os.version") + "_" + System.getProperty("os.arch");

			osName = name;

		} else {

			String name = System.getProperty("os.name") + "_" + System.getProperty("os.version") + "_" + System.getProperty("os.arch");

			String level = System.getProperty("sun.os.patch.level");
			// The property value "unknown" is treated like an absent property and adds no suffix.
			if (level != null && !level.equals("unknown")) {
				name += "_" + level;
			}
			if (getBooleanVariable(context, "UNIVERSAL_INSTALLER")) {
				name += "_U";
			}

			osName = name;
		}

		// Caps the result at 64 characters; a 70-character name keeps its first 64, the same limit
		// applied to the event and the Java version in logInstallEvent.
		if ( osName.length() > 64 ){

			osName = osName.substring( 0, 64 );
		}

		context.setVariable( "OSLOGNAME", osName );

		return osName;
	}

	/**
	 * With a null context the event only goes to stderr. Otherwise it is trimmed, sent to the
	 * remote endpoint on a new thread and appended to LOG_EVENTS. Every Throwable is caught, so a
	 * logging failure never reaches the installer flow.
	 */
	public static void logInstallEvent(
		final Context		context,
		String				event )
	{
		try{
			if ( context == null ){

				System.err.println( event );

				return;
			}

			// A regex pattern, because replaceAll treats its first argument as a regex and a bare
			// '|' would mean alternation.
			final String FIELD_DELIM	= "\\|";
			final String SUB_FIELD_DELIM	= ";";


			// Trimming happens before the one-for-one character replacement, so the stored event
			// never exceeds 64 characters.
			if ( event.length() > 64 ){

				event = event.substring( 0, 64 );
			}

			String event_use = event.replaceAll( FIELD_DELIM, SUB_FIELD_DELIM );

			String java_version = System.getProperty( "java.runtime.version" );

			if ( java_version.length() > 64 ){

				java_version = java_version.substring( 0, 64 );
			}

			// The payload is JSON built by concatenation and URL-encoded as a single query
			// parameter. The calls to getBiglyID, getInstallationID, getOSLogName and getReferer
			// fill their cached context variables on first use, and remoteBase lets remote.base
			// replace the default host.
			final String url =
					remoteBase(context, "https://rpc.app.example") + "/rpc.php?payload=" +
					URLEncoder.encode(
					"{\"azid\":\"" + getBiglyID(context) + "\"," +
					"\"azv\":\"" + context.getCompilerVariable("client_version") + "\"," +
					"\"commands\":[{" +
					"\"seq-id\":1," +
					"\"listener-id\":\"install-stats\",\"op-id\":\"log\",\"values\":{" +
					"\"event-type\":\"" + event_use + "\"," +
					"\"installation-id\":\"" + getInstallationID(context) + "\"," +
					"\"installer-version\":\"" + context.getCompilerVariable("installer_version") + "\"," +
					"\"os-version\":\"" + getOSLogName(context) + "\"," +
					"\"distrib-source\":\"" + getReferer(context) + "\"," +
					"\"java-version\":\"" + java_version + "\"" +
					"}}]}",
					"utf-8"
				).replaceAll( " ", "%20" );

			Util.logInfo(null, url);

			// The thread name must stay exactly "Remote Log", because waitForLogFlush finds
			// pending sends only by that name. readUrlAsString catches every Throwable, so the
			// thread never dies with an exception.
			Thread t = new Thread(
				new Runnable() {
					@Override
					public void run() {
						readUrlAsString(url, false);
					}
				},
				"Remote Log" );

			t.start();

			Util.logInfo( null, "add install event " + event_use );

			// Locking the context makes the read, append and write of LOG_EVENTS atomic against
			// the listener thread and script threads logging at the same moment, so no event is
			// lost.
			synchronized( context ){


				String data = (String)context.getVariable( ID_LOG_EVENTS );

				// The first event is stored bare and later ones are joined: logging "A" then "B"
				// leaves "A|B".
				if ( data == null ){

					data = event_use;

				}else{

					data += "|" + event_use;
				}

				context.setVariable( ID_LOG_EVENTS, data );
			}
		}catch( Throwable e ){

			// Util.logError is wrapped again because it may itself throw inside this handler; the
			// stack trace is printed either way.
			try{
				Util.logError( context, "LOG ERROR (2): " + e.getMessage());

			}catch( Throwable f ){
			}

			e.printStackTrace();
		}
	}

	/**
	 * Sets macOS process launching, logs the config directory in use, registers the lifecycle
	 * listener and finally calls getRefInfo, which blocks on one HTTP request bounded by 800 ms
	 * connect and 2000 ms read timeouts.
	 */
	public static void
	startup(
		Context context )
	{
		if ( Util.isMacOS() ){
			// The JDK reads this property when it first starts a process, so it is set before
			// anything here runs wmic, cscript or another child process.
			System.setProperty("jdk.lang.Process.launchMechanism", "POSIX_SPAWN");
		}

		// Only a warning: startup goes on, so an elevated call still registers the listener and
		// reads the referer data.
		if ( context.hasBeenElevated()) {
			System.err.println("Don't call startup as elevated!");
		}

		Util.logInfo(null, "getAnyLatestExistingConfigDir = " + getAnyLatestExistingConfigDir(context));

		// CANCELLING and FINISHING both wait up to ten seconds for pending remote sends. FINISHED
		// and CANCELED both run cancelOrFinished, so a cancel reaches cleanup through the same
		// path as a finish.
		context.addInstallerEventListener( new InstallerEventListener() {

			@Override
			public void installerEvent(InstallerEvent event) {

				EventType ev = event.getType();

				Context context = event.getContext();

				if ( ev ==  EventType.CANCELLING ){

					// Picks one event: an uninstaller gives UNINSTALL_CANCELED, an installer with
					// CLIENT_INSTALLED true gives CANCEL_AFTER_INSTALL, and any other installer
					// gives INSTALL_CANCELED. The event is logged before the wait, so the wait
					// also covers its own send.
					logInstallEvent( event.getContext(),  (context instanceof UninstallerContext ? "UNINSTALL_CANCELED" : context.getBooleanVariable("CLIENT_INSTALLED")?"CANCEL_AFTER_INSTALL":"INSTALL_CANCELED"));

					flushInstallEvents( context, true );

					// 10*1000 ms is at most 40 polls of 250 ms in waitForLogFlush.
					waitForLogFlush( context, 10*1000 );

				}else if ( ev == EventType.FINISHING ){

					Util.logInfo(null, "FINISHING: " + (context.hasBeenElevated()?"Elevated":""));

					flushInstallEvents( context, true );

					waitForLogFlush( context, 10*1000 );

				}else if ( ev == EventType.FINISHED ){

					Util.logInfo(null, "FINISHED: " + (context.hasBeenElevated()?"Elevated":""));

					cancelOrFinished( context );

				} else if ( ev == EventType.CANCELED) {

					cancelOrFinished(context);
				}

			}

		});

		String	user_cc = (String)context.getVariable("USER_CC");

		if ( user_cc != null && user_cc.length() > 0 ){

			Util.logInfo( null, "USER_CC set to " + user_cc );
		}

		// Runs last, after the listener is in place, so a slow or failed request still leaves the
		// cleanup handling registered.
		getRefInfo( context );
	}

	public static void
	flushInstallEvents(
		Context		context,
		boolean		shutting_down)
	{

	}

	/**
	 * Polls every 250 ms until no live thread is named "Remote Log", max_wait is reached or the
	 * sleep is interrupted. waited counts only completed sleeps: with max_wait 10000 and sends
	 * that never finish, it logs "Waited 10000". logWaitDone is set to "1" on every exit path.
	 */
	public static void
	waitForLogFlush(
		Context		context,
		int			max_wait )
	{

		int	waited = 0;

		int	time_inc = 250;

		while( waited < max_wait ){

			// activeCount is only an estimate and enumerate fills no more than the array length,
			// so slots can stay null, hence the null check below; a thread started between the two
			// calls may be missed.
			Thread[] threads = new Thread[Thread.activeCount()];

			Thread.enumerate( threads );

			boolean	found = false;

			for (int i=0;i<threads.length;i++){

				Thread thread = threads[i];

				if ( thread != null && "Remote Log".equals(thread.getName())){

					found	= true;

					break;
				}
			}

			if ( !found ){

				break;
			}

			try{
				Thread.sleep(time_inc);

				waited += time_inc;

			}catch( Exception e ){

				// An interrupt ends the wait early, without adding that slice to waited.
				break;
			}
		}

		Util.logInfo( null, "Waited " + waited + " for flush" );

		context.setVariable("logWaitDone","1");

	}

	/**
	 * Runs the deferred deletions first. When the media file name contains "debug" in any case, it
	 * then shows a modal message pointing at the log location.
	 */
	protected static void
	cancelOrFinished(
		Context	context )
	{
		doDeleteOnExit(context);


		String	media_file = (String)context.getVariable("sys.mediaFile");

		if ( media_file != null && media_file.toLowerCase().contains("debug")){

			Util.showMessage( "FINISHED!\nLook for a i4j_log_*.log in " + context.getVariable("sys.logFile") + "\n\nClosing this dialog will erase the log!" );
		}
	}

	/**
	 * Takes a snapshot of the path list under the context lock and deletes outside it. A file that
	 * cannot be deleted now is handed to File.deleteOnExit and removed when the JVM exits.
	 */
	private static void
	doDeleteOnExit(
		Context		context )
	{
		String[] files = new String[0];

		try{
			synchronized( context ){

				String data = (String)context.getVariable(ID_DELETEONEXIT);

				if ( data == null ){

					return;
				}

				files = data.split( "\\|" );

				// Clearing the variable inside the lock means a second call, for example FINISHED
				// after CANCELLING, finds null and returns at once, so each path is handled only
				// once.
				context.setVariable( ID_DELETEONEXIT, null );
			}

		}catch( Throwable e ){

			e.printStackTrace();
		}

		for ( String file_name: files ){

			File file = new File( file_name );

			if ( file.exists()){

				if ( file.delete()){

					Util.logInfo( null, "File deleted: " + file_name );

				}else{

					file.deleteOnExit();

					Util.logInfo( null, "File will be deleted on exit: " + file_name );
				}

			}else{

				Util.logInfo( null, "File already deleted: " + file_name );
			}
		}
	}

	/**
	 * On Windows it checks named processes in a fixed order and returns on the first hit. For the
	 * generic tunnel process it climbs to the parent and grandparent and checks their executables'
	 * Company property, and it then scans every running module name. On macOS only the module scan
	 * runs. Every platform falls through to the data-directory age check when nothing matched.
	 */
	public static void
	vpnCheck(
		Context context )
	{
		if ( Util.isWindows() ){
			List<Integer> pids = getPIDsByName( "pia_manager.exe" );

			// The count is part of the event name: two matching processes log "..._FOUND_P2".
			int num_pia = pids.size();

			if ( num_pia > 0 ){

				logInstallEvent( context, "VPN_PIA_FOUND_P" + num_pia );

				context.setVariable( "VPN", "PIA" );

				return;
			}

			pids = getPIDsByName( "pia-client.exe" );

			num_pia = pids.size();

			if ( num_pia > 0 ){

				logInstallEvent( context, "VPN_PIA_FOUND_P" + num_pia );

				context.setVariable( "VPN", "PIA" );

				return;
			}

			pids = getPIDsByName( "mullvad.exe" );

			int num_mv = pids.size();

			if ( num_mv > 0 ){

				logInstallEvent( context, "VPN_MV_FOUND_P" + num_mv );

				context.setVariable( "VPN", "Mullvad" );

				return;
			}

			pids = getPIDsByName( "openvpn.exe" );

			if ( pids.size() > 0 ){

				logInstallEvent( context, "VPN_OPEN_FOUND_P" + pids.size() );

				// Each matching process is examined; its parent and grandparent names are logged
				// before their executables are checked.
				for ( int pid: pids ){

					// getProcessNumber returns -1 when wmic prints no number, and the ppid > 0
					// test skips that case.
					int	ppid = getProcessNumber( pid, "parentprocessid" );

					if ( ppid > 0 ){

						String ppn = getPidName( ppid );

						if ( ppn != null ){

							// Drops the ".exe" suffix for the event name: "svc.exe" is logged as
							// "svc".
							if ( ppn.endsWith( ".exe" )){

								ppn = ppn.substring( 0, ppn.length() - 4 );
							}

							logInstallEvent( context, "VPN_OP1_" + ppn );

							if ( vpnCheck_exe( context, ppid, "VPN_OP1C_" )){

								return;
							}

							ppid = getProcessNumber( ppid, "parentprocessid" );

							if ( ppid > 0 ){

								ppn = getPidName( ppid );

								if ( ppn != null && ppn.endsWith( ".exe" )){

									ppn = ppn.substring( 0, ppn.length() - 4 );
								}

								if ( ppn != null ){

									logInstallEvent( context, "VPN_OP2_" + ppn );
								}

								if ( vpnCheck_exe( context, ppid, "VPN_OP2C_" )){

									return;
								}
							}
						}
					}
				}
			}

			// A fallback scan by module-name substring, reached only when none of the
			// named-process checks above returned.
			WinProcesses.Info[] modules = WinProcesses.getRunningProcesses();

			for ( WinProcesses.Info mi: modules ){

				if ( vpnCheck_exe( context, mi.getModuleName())){

					return;
				}
			}
		}else if ( Util.isMacOS() ){

			MacProcesses.Info[] modules = MacProcesses.getRunningProcesses();

			for ( MacProcesses.Info mi: modules ){

				if ( vpnCheck_exe( context, mi.getModuleName())){

					return;
				}
			}
		}

		// Reached on Windows and macOS only when no process matched, and on any other OS always.
		File pia_data_dir = getPIAManagerDataPath();

		if ( pia_data_dir != null && pia_data_dir.exists()){

			Util.logInfo(null, "PIA Data Path=" + pia_data_dir.getAbsolutePath());

			// newest becomes the latest lastModified of the directory and its direct children, so
			// recent activity inside it counts.
			long newest = pia_data_dir.lastModified();

			for ( File f: pia_data_dir.listFiles()){

				long f_mod = f.lastModified();

				if ( f_mod > newest ){

					newest = f_mod;
				}
			}

			// lastModified returns 0 when the time is unknown; with nothing better the check stops
			// without logging.
			if ( newest <= 0 ){

				return;
			}

			long diff = System.currentTimeMillis() - newest;

			// today means the newest change is less than 24 hours old.
			boolean	today = diff < 24*60*60*1000;

			// The age in whole hours is capped at 721 (30*24+1), meaning "over 30 days": a folder
			// last changed 45 days ago gives 1080, which is logged as 721.
			int	diff_hours = (int)(diff/(60*60*1000));

			if ( diff_hours > 30*24 ){

				diff_hours = 30*24+1;
			}

			logInstallEvent( context, "VPN_PIA_FOUND_F" + diff_hours );

			// Only activity within the last day sets VPN; older folders are logged but not
			// reported as in use.
			if ( today ){

				context.setVariable( "VPN", "PIA" );
			}
		}
	}

	/**
	 * Runs wmic for an exact process name and collects every output line made only of digits; the
	 * "ProcessId" header and blank lines fail that test. Any failure leaves the list as collected
	 * so far, possibly empty.
	 */
	private static List<Integer>
	getPIDsByName(
		String		name )
	{
		final String	cmd = "wmic process where (name=\"" + name + "\") get processid";

		final List<Integer>	pids 		= new ArrayList<>();
		// A one-element array, because the anonymous Runnable may only capture effectively final
		// locals but still has to report that it finished.
		final boolean[]		done_it		= new boolean[1];

		try{
			final Process process = Runtime.getRuntime().exec( cmd );

			// Closing the child's stdin means wmic never waits for console input.
			process.getOutputStream().close();

			// Output is drained on its own thread while waitFor runs, so the child cannot block on
			// a full pipe.
			Thread	t = new Thread(
				new Runnable()
				{
					@Override
					public void
					run()
					{
						InputStream 	is = process.getInputStream();
						BufferedReader 	br = new BufferedReader(new InputStreamReader(is));

						String line;

						try {
							while((line = br.readLine()) != null ) {

								line = line.trim();

								if ( line.matches("^[0-9]+$")){

									// A digit string too large for an int throws
									// NumberFormatException, which the thread's catch logs, and no
									// further lines are read.
									pids.add( Integer.parseInt( line ));
								}
							}

							done_it[0]	= true;
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						finally {
							try{
								br.close();
								process.getErrorStream().close();
							}catch( IOException e ){
							}
						}
					}
				});

			t.start();

			process.waitFor();

			// waitFor can return before the reader thread has drained the output. This join
			// waits for it to finish.
			if ( !done_it[0] ){

				t.join();
			}
		}catch (Exception e) {

			e.printStackTrace();

		}

		return( pids );
	}


	/**
	 * Same launch-and-drain pattern as getPIDsByName, querying one property of one process id. It
	 * returns the last all-digit line, or -1 when none appears or the command fails.
	 */
	private static int
	getProcessNumber(
		int			pid,
		String		item )
	{
		final String	cmd = "wmic process where (processid=" + pid + ") get " + item;

		// ret[0] carries the value, starting at -1, and ret[1] becomes 1 once the reader has hit
		// end of stream.
		final int[]		ret			= new int[2];
		ret[0] = -1;

		try{
			final Process process = Runtime.getRuntime().exec( cmd );

			process.getOutputStream().close();

			Thread	t = new Thread(
				new Runnable()
				{
					@Override
					public void
					run()
					{
						InputStream 	is = process.getInputStream();
						BufferedReader 	br = new BufferedReader(new InputStreamReader(is));

						String line;

						try {
							while((line = br.readLine()) != null ) {

								line = line.trim();

								if ( line.matches("^[0-9]+$")){

									ret[0] =  Integer.parseInt( line );
								}
							}

							ret[1]	= 1;

						}
						catch (Exception e) {

							e.printStackTrace();

						}
						finally {
							try{
								br.close();
								process.getErrorStream().close();
							}catch( IOException e ){
							}
						}
					}
				});

			t.start();

			process.waitFor();

			if ( ret[1] == 0 ){

				t.join();
			}
		}catch (Exception e) {

			e.printStackTrace();

		}

		return( ret[0] );
	}


	/**
	 * Returns null when wmic reports no name, so callers check for null before using the result.
	 */
	private static String
	getPidName(
		int				pid )
	{
		return( getPidProperty( pid, "name" ));
	}

	/**
	 * Uses wmic's /VALUE format, in which each line reads "Prop=value". It returns the text after
	 * the prefix from the last matching line, or null when none matched or the command failed.
	 */
	private static String
	getPidProperty(
		final int		pid,
		final String	prop )
	{
		final String	cmd = "wmic process where (processid=" + pid + ") get \"" + prop + "\" /VALUE";

		// values[0] is the result; values[1] becomes non-null ("") only when the reader finishes
		// normally, which is how the caller tells whether to join.
		final String[]		values	= new String[2];

		try{
			final Process process = Runtime.getRuntime().exec( cmd );

			process.getOutputStream().close();

			Thread	t = new Thread(
				new Runnable()
				{
					@Override
					public void
					run()
					{
						InputStream 	is = process.getInputStream();
						BufferedReader 	br = new BufferedReader(new InputStreamReader(is));

						String line;

						String match = prop + "=";

						int	match_len = match.length();

						try {
							while((line = br.readLine()) != null ) {

								line = line.trim();

								// The prefix is compared without regard to case, and the line must
								// be longer than it, so an empty "ExecutablePath=" is skipped and
								// leaves null; "ExecutablePath=C:\x.exe" yields "C:\x.exe".
								if ( line.length() > match_len && line.substring( 0, match_len ).equalsIgnoreCase( match)){

									values[0] = line.substring( match_len );
								}
							}

							values[1] = "";
						}
						catch (Exception e) {

							e.printStackTrace();

						}
						finally {
							try{
								br.close();
								process.getErrorStream().close();
							}catch( IOException e ){
							}
						}
					}
				});

			t.start();

			process.waitFor();

			if ( values[1] == null ){

				t.join();
			}
		}catch (Exception e) {

			e.printStackTrace();

		}

		return( values[0] );
	}


	/**
	 * Looks up the process's executable path, then that file's Company property, and logs tag plus
	 * company, such as "VPN_OP1C_" followed by the name. It returns true only on a recognised
	 * company, which tells vpnCheck to stop searching.
	 */
	private static boolean
	vpnCheck_exe(
		Context		context,
		int			pid,
		String		tag )
	{
		String	file_name = getPidProperty( pid, "ExecutablePath" );

		if ( file_name == null || file_name.length() == 0 ){

			return( false );
		}

		File f = new File( file_name );

		String company_name = getFileProperty( f, "Company" );

		if ( company_name == null || company_name.length() == 0 ){

			return( false );
		}

		logInstallEvent( context, tag + company_name );

		String company_name_lc = company_name.toLowerCase();

		if ( company_name_lc.equals("perfect privacy")){

			logInstallEvent( context, "VPN_PP_FOUND" );

			// This match sets the boolean VPN_PP rather than the VPN string.
			context.setVariable( "VPN_PP", true);

			return( true );
		}

		if ( company_name_lc.contains( "airvpn" )){

			logInstallEvent( context, "VPN_AIR_FOUND" );

			context.setVariable( "VPN", "AirVPN" );

			return( true );
		}

		return( false );
	}

	/**
	 * Lowercases the module name and tests substrings in a fixed order, returning on the first
	 * match; a null name or no match returns false. Two of the branches also share event names
	 * with the WMIC count checks, without a count suffix.
	 */
	private static boolean
	vpnCheck_exe(
		Context		context,
		String		name )
	{
		if ( name == null ){

			return( false );
		}

		name = name.toLowerCase();

		if ( name.contains( "airvpn" )){

			logInstallEvent( context, "VPN_AIR_FOUND_P" );

			context.setVariable( "VPN", "AirVPN" );

			return( true );
		}else if ( name.contains( "mullvad" )){

			logInstallEvent( context, "VPN_MV_FOUND_P" );

			context.setVariable( "VPN", "Mullvad" );

			return( true );
		}else if ( name.contains( "pia_manager" ) || name.contains("private internet") || name.contains("pia-daemon")){

			logInstallEvent( context, "VPN_PIA_FOUND_P" );

			context.setVariable( "VPN", "PIA" );

			return( true );
		}else if ( name.contains( "perfectprivacy" )){

			logInstallEvent( context, "VPN_PP_FOUND_P" );

			context.setVariable( "VPN_PP", true);

			return( true );
		}

		return( false );
	}

	/**
	 * Maps two short ids to display names and returns any other id unchanged; a null id throws
	 * NullPointerException from equals.
	 */
	public static String
	vpnIDtoName(
		String id )
	{
		if ( id.equals("PP")){

			return( "Perfect Privacy" );

		}else if ( id.equals("PIA")){

			return( "Private Internet Access" );
		}

		return( id );
	}

	/**
	 * Returns a candidate directory that may not exist, and callers check exists. On Windows it
	 * tries ProgramFiles, then ProgramFiles(x86), then a fixed drive path, and at each location
	 * the primary folder name before the alternate one. On macOS and other systems it returns the
	 * first existing of two candidates, else the first candidate.
	 */
	protected static File
	getPIAManagerPath()
	{
		File piaPath = null;

		if ( Util.isWindows() ){

			String path_str = System.getenv("ProgramFiles");
			if ( path_str != null ){
				piaPath = new File(path_str, "Private Internet Access");
				if ( !piaPath.exists()) {
					File alt_path = new File(path_str, "pia_manager");
					if ( alt_path.exists()) {
						piaPath = alt_path;
					}
				}
			}

			if( piaPath == null || !piaPath.exists()){

				String x86_str = System.getenv("ProgramFiles(x86)");

				// When ProgramFiles(x86) is unset, the 32-bit folder is derived by appending "
				// (x86)" to ProgramFiles.
				if ( x86_str == null && path_str != null ){

					x86_str = path_str + " (x86)";
				}
				if ( x86_str != null ){
					piaPath = new File(x86_str, "Private Internet Access");
					if ( !piaPath.exists()) {
						File alt_path = new File(x86_str, "pia_manager");
						if ( alt_path.exists()) {
							piaPath = alt_path;
						}
					}
				}
			}

			if( piaPath == null || !piaPath.exists()){

				String default_loc = "C:\\Program Files\\Private Internet Access";

				piaPath = new File( default_loc );

				if ( !piaPath.exists()) {
					File alt_path = new File("C:\\Program Files\\pia_manager");
					if ( alt_path.exists()) {
						piaPath = alt_path;
					}
				}
			}

		}else if ( Util.isMacOS() ){

			piaPath = new File( "/Library/Preferences/com.privateinternetaccess.vpn" );

			if ( piaPath.exists()){

				return( piaPath );
			}

			File home_path = new File(System.getProperty("user.home"), ".pia_manager");

			if ( home_path.exists()){

				return( home_path );
			}

		}else{

			piaPath = new File( "/opt/piavpn" );

			if ( piaPath.exists()){

				return( piaPath );
			}

			File home_path = new File(System.getProperty("user.home"), ".pia_manager");

			if ( home_path.exists()){

				return( home_path );
			}
		}

		return( piaPath );
	}

	/**
	 * On Unix installers the "etc" child is returned whether or not it exists. Elsewhere the
	 * "data" child is used when present, then the base folder, then null.
	 */
	private static File
	getPIAManagerDataPath()
	{
		File piaDataPath = null;

		File piaPath = getPIAManagerPath();

		if ( piaPath != null ){

			if ( Util.isUnixInstaller()){
				piaDataPath = new File( piaPath, "etc" );

			}else{

				piaDataPath = new File(piaPath, "data");
				if ( !piaDataPath.exists()){
					piaDataPath = piaPath;
					if ( !piaDataPath.exists()) {
						piaDataPath = null;
					}
				}
			}
		}

		return( piaDataPath );
	}

	/**
	 * Writes a VBScript to a temp file and runs cscript with the folder, file name and property
	 * name. The script scans shell detail columns 0 to 500 for a header equal to the property name
	 * and echoes that column for the file. The result is the first non-empty output line, or "" on
	 * no output or any failure.
	 */
	public static String getFileProperty(File file, String property_name)
	{
		String vbscriptToGetFileProperty =
		"On Error Resume Next\r\n" +
		"Set objShell = CreateObject(\"Shell.Application\")\r\n" +
		"Set objFolder = objShell.Namespace(WScript.Arguments(0))\r\n" +
		"For i = 0 to 500\r\n" +
		"    If (objFolder.GetDetailsOf(objFolder.Items, i) = WScript.Arguments(2)) Then\r\n" +
		"        index = i\r\n" +
		"        exit for\r\n" +
		"    End If\r\n" +
		"Next\r\n" +
		"wsh.Echo objFolder.GetDetailsOf(objFolder.Parsename(WScript.Arguments(1)), index)\r\n";

		try {

			File vbs = File.createTempFile("i4j_", ".vbs");

			// The script file is only removed at JVM exit, so one temp file accumulates per call
			// until then.
			vbs.deleteOnExit();

			String vbsPath = vbs.getAbsolutePath();

			writeBytesAsFile(vbsPath, vbscriptToGetFileProperty.getBytes());

			// Each argument is wrapped in double quotes, so paths with spaces arrive at the script
			// as single arguments.
			String cmd = "cscript /nologo \"" + vbsPath + "\" \"" + file.getParent() + "\" \"" + file.getName() + "\" \"" + property_name + "\"";

			final String[] ret = new String[2];

			final Process p = Runtime.getRuntime().exec(cmd);

			p.getOutputStream().close();

			Thread		t = new Thread(
				new Runnable()
				{
					@Override
					public void
					run()
					{
						InputStream 	is = p.getInputStream();
						BufferedReader 	br = new BufferedReader(new InputStreamReader(is));

						String line;

						try {
							while((line = br.readLine()) != null ) {

								line = line.trim();

								if ( line.length() > 0 ){

									ret[0] = line;
									// Only the first non-empty line is needed, so reading stops
									// there.
									break;
								}
							}

							ret[1]	= "";

						}
						catch (Exception e) {

							e.printStackTrace();

						}
					}
				}
			);

			t.start();

			p.waitFor();

			if ( ret[1] == null ){

				t.join();
			}

			return( ret[0] == null?"":ret[0] );


		} catch (Exception e) {

			e.printStackTrace();
		}

		return( "" );
	}


	/**
	 * Creates missing parent directories, then writes the bytes. Any Throwable gives false,
	 * including a bare file name whose getParentFile is null.
	 */
	public static boolean
	writeBytesAsFile(
		String 	file_name,
		byte[] 	data )
	{
		try{
			File file = new File( file_name );

			File parent = file.getParentFile();

			if ( !parent.exists()){

				parent.mkdirs();
			}

			FileOutputStream os = new FileOutputStream( file );

			try{
				os.write( data );

			}finally{

				os.close();
			}

			return( true );

		}catch( Throwable e ){
		}

		return( false );
	}

	/**
	 * True only when the plugin directory exists, even if empty; installPlugin, by contrast, skips
	 * only a non-empty directory.
	 */
	public static boolean
	hasUserPlugin(
		Context		context,
		String		id )
	{
		File user_plugins = (File)context.getVariable( "dir.user.plugins" );

		File plugin_dir = new File( user_plugins, id );

		return( plugin_dir.isDirectory());
	}

	/**
	 * The installer variable is checked first, then the compiler variable. Strings count as true
	 * when trimmed and lowercased to "1", "true" or "yes", so " Yes " is true and "on" is false.
	 * Booleans are used as is, and anything else, including a null context, gives false.
	 */
	public static boolean
	getBooleanVariable(
		Context		context,
		String 		name )
	{
		if ( context == null ){

			return( false );
		}

		try{
			Object obj = context.getVariable(name);

			if ( obj == null ){

				obj = context.getCompilerVariable(name);
			}

			if ( obj instanceof String ){

				String txt = ((String)obj);

				if ( txt != null ){

					txt = txt.trim().toLowerCase();

					return( txt.equals("1") || txt.equals("true") || txt.equals( "yes" ));
				}
			}else if ( obj instanceof Boolean ){

				return(((Boolean)obj).booleanValue());
			}

		}catch( Throwable e ){
		}

		return( false );
	}

	/**
	 * Returns the "ui" value from the config file in the directory chosen by
	 * getAnyLatestExistingConfigDir, or "" when there is no file, no key or a read error. It tries
	 * the two config file names in the opposite order from getLastUsedVersion.
	 */
	public static String
	getUI(
		Context		context)
	{
		String	ui = null;

		File dir = getAnyLatestExistingConfigDir(context);

		if ( dir != null && dir.exists()){

			File config_file = new File( dir, "azureus.config" );

			if ( !config_file.exists()){
				config_file = new File( dir, "biglybt.config" );

			}

			if ( config_file.exists()){

				try{
					BufferedInputStream is = new BufferedInputStream(new FileInputStream( config_file ), 16*1024 );

					try{
						LightBDecoder lbd = new LightBDecoder();

						// decodeStream yields a map whose values are byte arrays, which are turned
						// into a String with the platform default charset.
						byte[]	id = (byte[])lbd.decodeStream( is).get( "ui" );

						if ( id != null ){

							ui = new String( id );
						}
					}finally{

						is.close();
					}

				}catch( Throwable e ){
					e.printStackTrace();
				}
			}
		}

		if ( ui == null ){

			ui = "";
		}

		return( ui );
	}

	/**
	 * On macOS it tries three fixed folders and returns the last even if missing. On Windows it
	 * takes the install folder from the registry, with the user hive before the machine hive and
	 * the default value before the "exec" entry, and falls back to a fixed path before appending
	 * "plugins". Other systems get null.
	 */
	public static File
	getOldVuzeSharedPluginDir(
		Context		context )
	{
		context.getInstallationDirectory();

		String	subfolder = "plugins";

		if ( Util.isMacOS() ){

			File f = new File( "/Users/Shared/Library/Application Support/Vuze/plugins" );

			if ( !f.exists()){

				f = new File( "/Applications/Vuze.app/Contents/plugins" );
			}

			if ( !f.exists()){

				f = new File( "/Applications/Azureus.app/Contents/plugins" );
			}

			return( f );

		}else if ( Util.isWindows() ){

			String	dir_str = null;

			// The empty value name reads the key's default value, taken as the install directory,
			// whereas "exec" holds a program path whose parent folder is used.
			Object obj = WinRegistry.getValue( RegistryRoot.HKEY_CURRENT_USER, "Software\\Azureus", "" );

			if ( obj != null && obj instanceof String) {

				File f = new File((String) obj);

				if ( f.exists()) {

					dir_str = f.getAbsolutePath();
				}
			}

			if ( dir_str == null ){

				obj = WinRegistry.getValue( RegistryRoot.HKEY_CURRENT_USER, "Software\\Azureus", "exec" );

				if ( obj != null && obj instanceof String ){

					File f = (new File((String)obj)).getParentFile();

					if ( f.exists()){

						dir_str = f.getAbsolutePath();
					}
				}
			}

			if ( dir_str == null ){

				obj = WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Azureus", "" );

				if ( obj != null && obj instanceof String) {

					File f = new File((String) obj);

					if ( f.exists()) {

						dir_str = f.getAbsolutePath();
					}
				}
			}

			if ( dir_str == null ){

				obj = WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Azureus", "exec" );

				if ( obj != null && obj instanceof String ){

					File f = (new File((String)obj)).getParentFile();

					if ( f.exists()){

						dir_str = f.getAbsolutePath();
					}
				}
			}

			if ( dir_str == null ){

				dir_str = "C:\\Program Files\\Azureus";
			}

			return( new File( dir_str, subfolder ));
		}

		return( null );
	}

	/**
	 * Tries two application-data folder names, then a hidden folder in the user home, and returns
	 * the last candidate even when none exists.
	 */
	public static File
	getOldVuzeConfigDir(
		Context		context )
	{
		File appdata_dir = new File((String)context.getVariable("sys.appdataDir"), "Vuze" );

		if (!appdata_dir.exists()){

			appdata_dir = new File((String)context.getVariable("sys.appdataDir"), "Azureus" );
		}

		if (!appdata_dir.exists()){

			appdata_dir = new File((String)context.getVariable("sys.userHome"), ".azureus" );
		}

		return appdata_dir;
	}
	/**
	 * Existence is never checked. Under sudo, the original user's home below /home is preferred
	 * when ORIG_USER names an existing directory, so settings land with that user and not with
	 * root.
	 */
	public static File
	getBiglyConfigDir(Context context)
	{
		File appdata_dir;

		if (Util.isUnixInstaller())
		{
			if (isSUDO(context)) {
				File provided = new File("/home", (String) context.getVariable("ORIG_USER"));
				if (provided.isDirectory()) {
					return new File(provided, ".biglybt");
				}
			}

			String home = System.getenv("HOME");

				// fall back to the installer's user home if HOME is missing

			if ( home == null || home.length() == 0 ){

				home = (String)context.getVariable("sys.userHome");
			}

			appdata_dir = new File(home, ".biglybt");

		} else {

			appdata_dir = new File((String)context.getVariable("sys.appdataDir"), "BiglyBT");
		}

		return appdata_dir;
	}

	/**
	 * A new directory that exists but is empty counts as absent, so a freshly created folder does
	 * not hide the older settings.
	 */
	public static File getAnyLatestExistingConfigDir(Context context) {
		// Prefer the BiglyBT config dir if it holds any files, otherwise fall back to the old Vuze one.

		File sFolder = getBiglyConfigDir(context);
		if (sFolder.isDirectory() && sFolder.listFiles().length > 0) {
			return sFolder;
		}
		return getOldVuzeConfigDir(context);
	}


	public static void
	shutdownRunningClientInstance(
		Context		context )
	{

		// Starts the probe at port 6880; the overload below may step up to 6884.
		shutdownRunningClientInstance( context, 6880 );
	}


	/**
	 * Connects to the given loopback port, sends the close command and reads replies until the
	 * peer closes. If no connection can be made, the waiting step is skipped. After a close it
	 * polls each second for up to a minute until the port refuses connections, moving the progress
	 * bar along when one is shown.
	 */
	public static void
	shutdownRunningClientInstance(
		Context		context,
		int 		tcpPort)
	{
		ProgressInterface progress = null;

		// Unattended runs have no progress UI, so progress stays null and every update below is
		// skipped.
		if ( !context.isUnattended()){

			progress = context.getProgressInterface();
		}

		boolean stopped = false;
		Socket sck = null;
		try {
			sck = new Socket( "127.0.0.1", tcpPort);

			InputStream is = sck.getInputStream();

			if ( progress != null ){

				progress.setStatusMessage(context.getMessage("installation.shuttingdownapp"));
			}

			sck.getOutputStream().write( INSTANCE_CLOSE_CMD.getBytes());

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));

			try {

				while (true) {

					String str = reader.readLine();

					if ( str == null ){

						break;
					}

					str = str.trim();

					Util.logInfo(null, "port " + tcpPort + ": " + str );

					// A reply starting with "http" is treated as some other listener, so the next
					// port is tried and stored in AZ_PORT: 6880 steps to 6881, and so on up to
					// 6884, where such replies are only logged.
					if ( str.toLowerCase().startsWith( "http" ) && tcpPort <= 6883){

						tcpPort++;
						context.setVariable("AZ_PORT", tcpPort);

						Util.logInfo(null, "Something is using port " + tcpPort + ". Trying " + tcpPort );

						shutdownRunningClientInstance(context, tcpPort);

						return;
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			// Reached when the peer closes the stream or the read fails, since both leave the
			// inner loop.
			stopped = true;

		} catch (Throwable e) {

		}finally{

			if ( sck != null ){

				try{
					sck.close();

				}catch ( Throwable e) {

				}

			}
		}

		if ( stopped ){

			// Each loop that still connects adds 2 percent and sleeps one second; a refused
			// connection lands in the catch, which then spends 15 steps of 500 ms adding 1 percent
			// each before breaking out.
			for (int i = 0; i < 60; i++) { //give it a minute

				try {
					sck = new Socket("127.0.0.1", tcpPort);

					Util.logInfo(null, "Client instance still running on port " + tcpPort + ".  Sleeping 1 sec before checking again ...");

					if ( progress != null ){

						progress.setPercentCompleted( progress.getPercentCompleted() + 2);
					}

					Thread.sleep(1000);

				} catch ( Throwable e ){

					Util.logInfo(null, "Shutdown Client Complete " + e.getMessage());

					for (int i1 = 0; i1 < 15; i1++) {

						if (progress != null) {

							progress.setPercentCompleted(progress.getPercentCompleted() + 1);
						}

						try {
							Thread.sleep(500);
						} catch (Throwable ie) {
						}
					}
					Util.logInfo(null, "Shutdown and Waited");
					break;

				}finally{

					if ( sck != null ){

						try{
							sck.close();

						}catch ( Throwable e) {

						}

					}
				}
			}
		}

		// Runs on Windows whatever happened above, matching module names by substring and
		// terminating each match separately.
		if (Util.isWindows()) {
			// kill any Azureus.exe process that is still running
			Util.logInfo(null,"Shutdown Failed.. finding");
			WinProcesses.Info[] processes = WinProcesses.getRunningProcesses();
			for (WinProcesses.Info info : processes) {

				if (info.getModuleName().contains("Azureus.exe")) {
					int processId = info.getProcessId();
					Util.logInfo(null,"Shutdown Failed.. found pid " + processId);
					WinProcesses.terminateProcesses(new int[] {info.getProcessId()});
					Util.logInfo(null,"Shutdown Failed.. killed?");
				}
			}
		}

	}

	/**
	 * Returns whole days since the config file was last modified, rounded down, so 47 hours gives
	 * 1. It returns -1 when there is no directory or the file is missing, since lastModified is
	 * then 0. As a side effect it fills the LastUsedVersion cache.
	 */
	public static long
	getLastUsedInDays(
		Context		context )
	{
		long diffInDays = -1;

		File dir = getAnyLatestExistingConfigDir(context);

		if ( dir != null && dir.exists()){

			File config_file =new File(dir, "biglybt.config");

			if ( !config_file.exists()) {
				config_file = new File(dir, "azureus.config");
			}

			long last_mod = config_file.lastModified();
			if (last_mod == 0) {
				return -1;
			}

			long	diff = System.currentTimeMillis() - last_mod;

			diffInDays = diff/(24*60*60*1000);

			getLastUsedVersion(context);
		}

		return diffInDays;
	}

	/**
	 * Cached in LastUsedVersion. The version key of the newest config file is read once, and even
	 * a failed read stores "", so later calls never reread the file.
	 */
	public static String
	getLastUsedVersion(
		Context		context )
	{
		Object lv = context.getVariable("LastUsedVersion");

		if ( lv instanceof String ){

			return((String)lv);
		}

		String	version = null;

		File dir = getAnyLatestExistingConfigDir(context);

		if ( dir != null && dir.exists()){

			File config_file = new File(dir, "biglybt.config");

			if ( !config_file.exists()) {
				config_file = new File(dir, "azureus.config");
			}

			if ( config_file.exists()){

				try{
					BufferedInputStream is = new BufferedInputStream(new FileInputStream( config_file ), 16*1024 );

					try{
						LightBDecoder lbd = new LightBDecoder();

						byte[]	id = (byte[])lbd.decodeStream( is).get( "azureus.version" );

						if ( id != null ){

							version = new String( id );
						}
					}finally{

						is.close();
					}

				}catch( Throwable e ){
					e.printStackTrace();
				}
			}
		}

		if ( version == null ){

			version = "";
		}

		context.setVariable("LastUsedVersion", version );

		return version;
	}

	/**
	 * Checks only the current config directory and file name, unlike the helpers that fall back to
	 * the older directory.
	 */
	public static boolean
	hasExistingConfig(
		Context		context )
	{
		File config_file = new File(getBiglyConfigDir(context), "biglybt.config");
		return config_file.exists();
	}

	/**
	 * Decodes the file as UTF-8 and returns at most max_len characters; a negative max_len reads
	 * the whole file. The stream is closed even when reading throws.
	 */
	public static String
	readFileAsString(
		File		file,
		int			max_len )

		throws IOException
	{
		FileInputStream fis = new FileInputStream( file );

		try{
			return( readInputStreamAsString( fis, max_len, "utf8" ));

		}finally{

			fis.close();
		}
	}

	public static String
	readInputStreamAsString(
		InputStream	is,
		int			max_len,
		String		encoding )

		throws IOException
	{
		StringBuffer str = new StringBuffer(1024);

		InputStreamReader reader = new InputStreamReader( is, encoding );

		char[] buffer = new char[1024];

		while(true){

			int len = reader.read( buffer );

			// read returns -1 at end of stream; a 0 also ends the loop, which cannot happen with a
			// non-empty buffer.
			if ( len <= 0 ){

				break;
			}

			str.append( buffer, 0, len );

			// Text can grow past max_len within one 1024-char chunk, so it is trimmed back to
			// exactly max_len.
			if ( max_len >= 0 && str.length() > max_len ){

				// For example, max_len 1500 after two full reads of 1024 characters gives 2048,
				// which is trimmed to 1500.
				str.setLength( max_len );

				break;
			}
		}

		return( str.toString());
	}

	/**
	 * Fetches with 800 ms connect and 2000 ms read timeouts and returns the body. On any failure
	 * it logs and returns whatever arrived, possibly "". With recurive true a failed first attempt
	 * is retried once with recurive false, so there is at most one retry.
	 */
	public static String
	readUrlAsString(
		final String		url,
		boolean				recurive )
	{
		StringBuffer	contents = new StringBuffer();

		HttpURLConnection con = null;

		InputStream is = null;

		try{
			con = (HttpURLConnection) new URL(url).openConnection();

			con.setConnectTimeout(800);
			con.setReadTimeout(2000);

			is = con.getInputStream();

			byte[]	bytes = new byte[256];

			int	pos = 0;

			while(true){

				int len = is.read( bytes );

				if ( len == -1 ){

					break;
				}

				// Bytes are decoded with the platform default charset, one 256-byte chunk at a
				// time.
				contents.append( new String( bytes, 0, len ));
			}

			con.disconnect();

		}catch( Throwable e ){

			Util.logError(null, "Failed to read string from " + url + ";" + e.toString());
			Util.log(e);

			if ( recurive ){

				readUrlAsString( url, false );
			}
		}finally{

			if ( is != null ){

				try{
					is.close();

				}catch( Throwable e ){
				}
			}

			if ( con != null ){

				con.disconnect();
			}
		}

		return( contents.toString());
	}

	/**
	 * Cached in AZID. Reads the "ID" key from the current config directory only, not the older
	 * one; a missing file or key stores "", so the file is read once.
	 */
	public static String
	getBiglyID(
		Context		context )
	{
		Object az_id = context.getVariable("AZID");

		if ( az_id instanceof String ){

			return((String)az_id);
		}

		String	id = null;

		File config_dir = getBiglyConfigDir(context);

		if ( config_dir != null && config_dir.exists()){

			File config_file = new File(config_dir, "biglybt.config");

			if ( config_file.exists()){

				try{
					BufferedInputStream is = new BufferedInputStream(new FileInputStream( config_file ), 16*1024 );

					try{
						LightBDecoder lbd = new LightBDecoder();

						byte[]	uuid = (byte[])lbd.decodeStream( is).get( "ID" );

						if ( uuid != null ){

							id = new String( uuid );
						}
					}finally{

						is.close();
					}

				}catch( Throwable e ){
					e.printStackTrace();
				}
			}
		}

		if ( id == null ){

			id = "";
		}

		context.setVariable("AZID", id );

		return id;
	}

	/**
	 * Creates the id once and caches it in installation_id. Eleven random characters are drawn
	 * from a 36-symbol alphabet, and the current time in milliseconds is placed after the first
	 * four. A 13-digit time gives 4+13+7 = 24 characters. A shorter result is padded from the
	 * start of the random text and a longer one is cut to 24.
	 */
	public static String
	getInstallationID(
		Context		context )
	{
		Object id = context.getVariable("installation_id");

		if ( id instanceof String ){

			return((String)id);
		}

		final String letters = "abcdefghijklmnopqrstuvwxyz0123456789";

		Random r = new Random();

		StringBuffer sb = new StringBuffer( 11 );

		for ( int i=0;i<11;i++){

			// nextDouble lies in [0,1), so the index runs from 0 to 35 and never reaches the
			// alphabet's length.
			sb.append( letters.charAt( (int)(r.nextDouble()*letters.length())));
		}

		id = sb.substring( 0, 4 ) + "" + System.currentTimeMillis() + sb.substring( 4 );

		if ( ((String)id).length() != 24 ){

			if ( ((String)id).length() < 24 ){

				id = ((String)id) + sb.substring( 0, 24 - ((String)id).length());

			}else{

				id = ((String)id).substring( 0, 24 );
			}
		}

		context.setVariable( "installation_id", id );

		return((String)id );
	}

    /**
     * Fetches key=value lines and stores each as REF_<key> unless that variable is already set, so
     * values given to the installer win. When REF_sr is still empty it is derived from
     * distrib_source, then from the media file name, then from the installer file name, and the
     * first matching source sets it and returns.
     */
    public static void getRefInfo(Context context) {
		String ref_info = readUrlAsString(remoteBase(context, "https://www.app.example") + "/installerfile/ref.php?format=p", false);
		String[] infoLines = ref_info.split("\n");
		for (String line : infoLines) {
			// A limit of 2 keeps later '=' in the value: "a=b=c" stores "b=c" under REF_a. Lines
			// without '=', including the single empty line from a failed fetch, are ignored.
			String[] info = line.split("=", 2);
			if (info.length == 2) {
				String key = "REF_" + info[0];
				if (context.getVariable(key) == null) {
					context.setVariable(key, info[1]);
				}
			}
		}

		String ref = getReferer(context);
		if (ref.length() == 0) {
			String mediaURL = getInstallerOrCompilerVariable(context,
					"distrib_source");
			if (mediaURL.length() > 0) {
				ref = mediaURL;
				context.setVariable("REF_sr", ref);
				return;
			}

			String installerSource = (String) context.getVariable("sys.mediaFile");
			if (installerSource != null) {
				installerSource = installerSource.toLowerCase();
				if (installerSource.contains("github")) {
					context.setVariable("REF_sr", "github.com");
					return;
				} else if (installerSource.contains("update")) {
					context.setVariable("REF_sr", "client.update");
					return;
				}
			}

			installerSource = (String) context.getVariable("sys.installerFile");
			if (installerSource != null) {
				if (installerSource.toLowerCase().contains("github")) {
					context.setVariable("REF_sr", "github.com");
					return;
				} else if (installerSource.toLowerCase().contains("update")) {
					context.setVariable("REF_sr", "client.update");
					return;
				}
			}

		}
	}

    /**
     * The installer variable wins over the compiler variable, and either is turned into text with
     * toString; "" means neither is set.
     */
    public static String getInstallerOrCompilerVariable(Context context,
			String key) {
		Object o = context.getVariable(key);
		if (o == null) {
			o = context.getCompilerVariable(key);
			return o == null ? "" : o.toString();
		} else {
			return o.toString();
		}
	}


	/**
	 * The scheme and host of a remote service. The installer or compiler variable "remote.base"
	 * (e.g. http://127.0.0.1:8080) points every remote call at another host, such as this machine.
	 */
	public static String
	remoteBase(
		Context		context,
		String		base )
	{
		String custom = getInstallerOrCompilerVariable( context, "remote.base" );

		// An empty value counts as unset, so base is used.
		return( custom.length() > 0 ? custom : base );
	}

	public static String
	getGaCID(
		Context		context )
	{
		// Returns REF_cid only when it is a String, else "".
		Object id = context.getVariable("REF_cid");

		if ( id instanceof String ){

			return((String)id);
		}

		return "";
	}

	public static String
	getReferer(
		Context		context )
	{
		// REF_sr is filled by getRefInfo, from the remote data or the fallbacks there; any
		// non-String value reads as "".
		Object source = context.getVariable("REF_sr");

		if ( source instanceof String ){

			return((String)source);
		}

		return "";
	}

	public static boolean
	isClientUpdate(
		Context		context )
	{
		// True only for the exact marker getRefInfo stores when a media or installer file name
		// contains "update", or when the remote data sends it.
		return( getReferer( context ).equals( "client.update" ));
	}

	public static String
	getUserAgent(
		Context		context )
	{
		// REF_ua comes from the remote data in getRefInfo; "" tells contactURL and readUrlAsUser
		// to build their own agent string.
		Object ua = context.getVariable("REF_ua");

		if ( ua instanceof String ){

			return((String)ua);
		}

		return "";
	}

	/**
	 * Registers the magnet handler, then two URL-scheme groups, then three file extensions. Only
	 * the last extension also gets a URL Protocol marker. Each step catches its own errors, so one
	 * failure does not stop the others.
	 */
	public static void
	registerApplication(
		Context		context )
	{
		registerMagnet( context );

		registerDHT( context );

		registerBC( context );

		registerAdditionalFileType(context, "BiglyBT", "BiglyBT Download", ".torrent", "application/x-bittorrent", false);
		registerAdditionalFileType(context, "BiglyBT", "Vuze File", ".vuze", "application/x-vuze", false);
		registerAdditionalFileType(context, "BiglyBT", "BiglyBT File", ".biglybt", "application/x-biglybt", true);
	}


	protected static void
	registerDHT(
		Context		context )
	{
		try{
			registerAdditionalFileType( context, "DHT", "DHT URI", ".dht", "application/x-dht", true );

		}catch( Throwable e ){
			Util.log(e);
		}
	}

	protected static void
	registerBC(
		Context		context )
	{
		try{
			registerAdditionalFileType( context, "BC", "BC URI", ".bcuri", "application/x-bc-uri", true );

		}catch( Throwable e ){
			Util.log(e);
		}

		// A separate try, so the second scheme is registered even if the first throws.
		try{
			registerAdditionalFileType( context, "BCTP", "BCTP URI", ".bctpuri", "application/x-bctp-uri", true );

		}catch( Throwable e ){
			Util.log(e);
		}
	}

	/**
	 * Skips claiming the protocol when its open command already names the other handler program.
	 * It then writes handler keys under both the machine and the user hive, swallowing errors per
	 * hive, so the user hive is still written when the machine hive is not writable.
	 */
	protected static void
	registerMagnet(
		Context		context )
	{
		try{
			File main_dir = (File)context.getVariable("dir.main");

			final String appPath = new File(main_dir, "BiglyBT.exe").getAbsolutePath();

				// leave the magnet protocol alone if magnet.exe already handles it

			boolean	magnet_done = false;

			try{
				String mp = (String)WinRegistry.getValue( RegistryRoot.HKEY_CLASSES_ROOT, "magnet\\shell\\open\\command","");

				// A failed registry read leaves magnet_done false, so the protocol is registered.
				magnet_done = mp != null && mp.toLowerCase().contains( "\\magnet.exe" );

			}catch( Throwable e ){
			}

			if ( !magnet_done ){

				try{
					registerAdditionalFileType(context, "Magnet", "URL:Magnet Protocol", ".magnet", "application/x-magnet", true);

				}catch( Throwable e ){
					Util.log(e);
				}
			}

			for ( RegistryRoot root : new RegistryRoot[] {RegistryRoot.HKEY_LOCAL_MACHINE, RegistryRoot.HKEY_CURRENT_USER }){

				try{
					createKey( root, "Software\\Magnet" );
					createKey( root, "Software\\Magnet\\Handlers" );

					String keyName = "Software\\Magnet\\Handlers\\Azureus";

					createKey( root, keyName );
					WinRegistry.setValue( root, keyName, "DefaultIcon", "\"" + appPath + "\"" + ",0" );
					WinRegistry.setValue( root, keyName, "Description", "Download with Vuze" );
					WinRegistry.setValue( root, keyName, "ShellExecute", "\"" + appPath + "\" \"%URL\"" );
					// Passing an Integer rather than a String stores this value as a number, not
					// text.
					WinRegistry.setValue( root, keyName + "\\Type", "urn:btih", 0 );

				}catch( Throwable e ){

				}
			}

		}catch( Throwable e ){
		}
	}

	/**
	 * Returns true only when it created the key. An existing default value, or any error, gives
	 * false. A key that exists without a default value reads as absent, and an empty default is
	 * written to it.
	 */
	protected static boolean
	createKey(
		RegistryRoot		hive,
		String				key_name )
	{
		try{
			if ( WinRegistry.getValue( hive, key_name, "" ) != null ){

				return( false );
			}

			WinRegistry.setValue( hive, key_name, "", "" );

			return( true );

		}catch ( Throwable e ){

			Util.log(e);

			return( false );
		}
	}

	/**
	 * Clears earlier associations first, then points the extension at plugin_id, links the content
	 * type both ways, and sets the description, the open verb, the icon and the command passing
	 * "%1". Every write goes to both hives through writeStringToHKCRandHKCU. For ".x" with id "P",
	 * the extension key's default value becomes "P".
	 */
	public static void
	registerAdditionalFileType(
		Context context,
		String plugin_id,
		String  description,
		String  extension,
		String  content_type,
		boolean url_protocol)
	{
		try {
			File main_dir = (File)context.getVariable("dir.main");

			final String appPath = new File(main_dir, "BiglyBT.exe").getAbsolutePath();

			// Clearing first matters because a user's saved choice under Explorer's FileExts would
			// otherwise override the new association.
			unregisterAdditionalFileType(plugin_id, extension);

			writeStringToHKCRandHKCU(extension, "", plugin_id);
			writeStringToHKCRandHKCU(extension, "Content Type", content_type);

			String mime_key = "MIME\\Database\\Content Type\\" + content_type;

			writeStringToHKCRandHKCU(mime_key, "Extension", extension);
			writeStringToHKCRandHKCU(plugin_id, "", description);
			writeStringToHKCRandHKCU(plugin_id + "\\shell", "", "open");
			writeStringToHKCRandHKCU(plugin_id + "\\DefaultIcon", "", "\"" + appPath + "\"" + ",0");
			writeStringToHKCRandHKCU(plugin_id + "\\shell\\open\\command", "", "\"" + appPath + "\" \"%1\"");
			writeStringToHKCRandHKCU(plugin_id, "Content Type", content_type);

			if (url_protocol) {
				// An empty "URL Protocol" value is the Windows marker that lets the ProgID key act
				// as a URL scheme handler.
				writeStringToHKCRandHKCU(plugin_id, "URL Protocol", "");
			}
		} catch (Throwable e) {
			Util.log(e);
		}
	}

	/**
	 * Six independent deletes, each in its own try, so a key that is missing or protected does not
	 * stop the rest; both HKCR and the per-user Software\Classes copies are removed.
	 */
	public static void
	unregisterAdditionalFileType(
		String plugin_id, String extension)
	{
		try{
			WinRegistry.deleteKey(RegistryRoot.HKEY_CURRENT_USER,
				"Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\" + extension + "\\UserChoice", false);
		}catch (Throwable e) {
			Util.log(e);
		}

		try{
			WinRegistry.deleteValue(RegistryRoot.HKEY_CURRENT_USER,
				"Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\" + extension, "Application");
		}catch ( Throwable e ){
			Util.log(e);
		}

		try {
			WinRegistry.deleteKey( RegistryRoot.HKEY_CLASSES_ROOT, extension, false );
		} catch (Throwable e) {
			Util.log(e);
		}

		try {
			WinRegistry.deleteKey( RegistryRoot.HKEY_CLASSES_ROOT, plugin_id, false );
		} catch ( Throwable e) {
			Util.log(e);
		}

		try {
			WinRegistry.deleteKey(RegistryRoot.HKEY_CURRENT_USER, "Software\\Classes\\" + extension, false);
		} catch (Throwable e) {
			Util.log(e);
		}

		try {
			WinRegistry.deleteKey(RegistryRoot.HKEY_CURRENT_USER, "Software\\Classes\\" + plugin_id, false);
		} catch (Throwable e) {
			Util.log(e);
		}
	}

	/**
	 * Writes to HKCR and to the per-user Software\Classes key independently, so one can succeed
	 * when the other fails.
	 */
	private static void
	writeStringToHKCRandHKCU(
		String key, String name, String value)
	{
		try {
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, key, name, value);
		} catch (Throwable e) {
			Util.log(e);
		}

		try {
			WinRegistry.setValue(RegistryRoot.HKEY_CURRENT_USER, "Software\\Classes\\" + key, name, value);
		} catch (Throwable e) {
			Util.log(e);
		}
	}

	/**
	 * Does nothing when the plugin folder already has content. Otherwise it gathers the install
	 * actions by id, publishes the plugin details as context variables and runs the actions in
	 * order. Cancellation is rethrown; any other failure is only logged.
	 */
	public static void
	installPlugin(
		InstallerContext	context,
		String				id,
		String				ext,
		String				old_name,
		boolean				is_default )

		throws UserCanceledException
	{
		try{
			File user_plugins = (File)context.getVariable( "dir.user.plugins" );

			File plugin_dir = new File( user_plugins, id );

				// don't install if already present

			if ( plugin_dir.isDirectory() && plugin_dir.listFiles().length > 0 ){

				Util.logInfo(null, "Plugin " + id + " already installed" );

				return;
			}

			List<InstallAction>	actions = new ArrayList<>();

			int index = 1;

			// Ids are tried per index, plain first and then with the extension suffix. With ext
			// "zip", if 1 and 2 exist plain, 3 exists only as "InstallPluginAction3.zip" and 4
			// neither way, three actions run.
			while( true ){

				InstallAction action = (InstallAction)context.getActionById("InstallPluginAction" + index );

				if ( action == null ){

					action = (InstallAction)context.getActionById("InstallPluginAction" + index + "." + ext );

					if ( action == null ){

						break;
					}
				}

				actions.add( action );

				index++;
			}

			Util.logInfo(null, "installPlugin " + id );

			// Set before any action runs, because the actions read these variables to know what to
			// install.
			context.setVariable( "PLUGINID_TO_INSTALL_EXT", ext );
			context.setVariable( "PLUGINID_TO_INSTALL", id );
			context.setVariable( "PLUGINID_TO_INSTALL_VER", old_name );

			for ( InstallAction ia: actions ){

				ia.install( context );
			}
		}catch( Throwable e ){

			// Rethrowing lets a user cancel inside an action stop the installer rather than be
			// logged as a plugin error.
			if ( e instanceof UserCanceledException ){

				throw((UserCanceledException)e);
			}

			Util.logInfo(null, "Error Installing Plugin " + id );
			Util.log(e);
		}
	}

	/**
	 * True when SUDO_USER is non-empty, or when HOME is /root while USER is anything other than
	 * "root".
	 */
	public static boolean
	isSUDO(
		Context		context )
	{
		String sudo = System.getenv("SUDO_USER");

		if(sudo != null && sudo.length() > 0){

			return( true );
		}

			// HOME of root while USER is someone else also means sudo

		String home = System.getenv("HOME");

		if ( "/root".equals(home)){

			String user = System.getenv("USER");

			// An unset USER also makes this true, since "root".equals(null) is false.
			if ( !"root".equals(user)){

				return( true );
			}
		}

		return( false );
	}


	/**
	 * Returns false only for a Unix installer in GUI mode whose DESKTOP_SESSION is set while
	 * /usr/share/xsessions is missing or empty. Every other case, including an unset
	 * DESKTOP_SESSION, returns true.
	 */
	public static boolean
	hasDesktopGUI(
		Context		context )
	{
		if ( Util.isUnixInstaller() && !context.isConsole()){

			String desktop_type = System.getenv("DESKTOP_SESSION");

			if ( desktop_type != null ){

				File x_dir = new File( "/usr/share/xsessions" );

				if ( x_dir.isDirectory() && x_dir.listFiles().length > 0 ){

					return( true );
				}

				return( false );
			}
		}

		return( true );
	}

	/**
	 * Sends one request and does not read the body. http.agent is cleared during the call and
	 * restored in finally, so the JDK does not add its default agent text, and the User-Agent
	 * header set here is sent alone.
	 */
	public static void
	contactURL(
		Context			context,
		String			url )
	{
		String old_agent = System.getProperty( "http.agent", "" );

		try{
			URL peer_connection 	= new URL( url );

			System.setProperty( "http.agent", "" );

			HttpURLConnection con = (HttpURLConnection)peer_connection.openConnection();

			String	user_agent = getUserAgent( context );

			if ( user_agent.length() == 0 ){

				// Without REF_ua the agent is built from system properties, such as "Mozilla/5.0
				// (Windows 10 10.0; Win64; x64)" on 64-bit Windows.
				user_agent = "Mozilla/5.0 (" + System.getProperty("os.name") + " " + System.getProperty("os.version") + (Util.is64BitWindows()?"; Win64; x64":"") + ")";
			}

			con.setRequestProperty("User-Agent", user_agent );

			con.setConnectTimeout(800);
			con.setReadTimeout(2000);

			con.connect();

			InputStream is = con.getInputStream();

			con.disconnect();

		}catch( Throwable e ){

			Util.logError(null, "Failed to read string from " + url + ";" + e.toString());

		}finally{

			System.setProperty( "http.agent", old_agent );
		}
	}

	/**
	 * Uses the same agent handling as contactURL and reads the body. It returns a pair: the scheme
	 * and host reached after redirects, or null when unknown, and the body text. On failure it
	 * logs and returns the partial pair.
	 */
	public static String[]
	 readUrlAsUser(
		Context			context,
		final String	url )
	{
		StringBuffer	contents = new StringBuffer();

		String			redirectUrl = null;

		String old_agent = System.getProperty( "http.agent", "" );

		try{
			URL peer_connection 	= new URL( url );

			System.setProperty( "http.agent", "" );

			HttpURLConnection con = (HttpURLConnection)peer_connection.openConnection();

			String	user_agent = getUserAgent( context );

			if ( user_agent.length() == 0 ){

				user_agent = "Mozilla/5.0 (" + System.getProperty("os.name") + " " + System.getProperty("os.version") + (Util.is64BitWindows()?"; Win64; x64":"") + ")";
			}

			con.setRequestProperty("User-Agent", user_agent );

			con.setConnectTimeout(800);
			con.setReadTimeout(2000);

			con.connect();

			InputStream is = con.getInputStream();

			byte[]	bytes = new byte[256];

			while(true){

				int len = is.read( bytes );

				if ( len == -1 ){

					break;
				}

				contents.append( new String( bytes, 0, len ));
			}

			try{
					// protocol and host of the final URL after any redirects

				URL t = con.getURL();

				// Port, path and query are dropped, so only the scheme and host name remain.
				redirectUrl = t.getProtocol() + "://" + t.getHost();

			}catch( Throwable e ){
			}

			con.disconnect();

		}catch( Throwable e ){

			Util.logError(null, "Failed to read string from " + url + ";" + e.toString());

		}finally{

			System.setProperty( "http.agent", old_agent );
		}

		return( new String[] { redirectUrl, contents.toString() });
	}

	/**
	 * Reads <id>_RET: when absent it logs <id>_LAUNCHED, 0 logs _INSTALL_SUCCEEDED, and both
	 * return true. Any other code logs _FAILED_<code> and returns false, so 3 gives
	 * "<id>_FAILED_3". A set value that is not a Number throws ClassCastException.
	 */
	public static boolean
	logOfferExecuted(
		Context		ctx,
		String		id )
	{
		if (ctx.getVariable(id + "_RET") == null) {
			logInstallEvent(ctx, id + "_LAUNCHED");
			return true; }
		int ret = ((Number)ctx.getVariable(id + "_RET")).intValue();
		if (ret == 0) {
			logInstallEvent(ctx, id + "_INSTALL_SUCCEEDED");
			return true;
		}
		logInstallEvent(ctx, id + "_FAILED_" + ret);
		return false;
	}

	public static void
	enableNextDelayed(
		final Context	ctx )
	{
		// Without a wizard UI (for example console or unattended) there is nothing to enable, so
		// it returns at once.
		if (ctx.getWizardContext() == null) return;
		new Thread("enableNextDelayed") {
			public void run() {
				try {
					// After three seconds both Back and Forward are enabled; an interrupt is
					// logged and the buttons are enabled early.
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ctx.getWizardContext().setBackEnabled(true);
				ctx.getWizardContext().setForwardEnabled(true);
			}
		}.start();
	}

	/**
	 * Keeps the named variables out of the response file. A failure for one name does not stop
	 * the others.
	 */
	public static void
	unregister(
		InstallerContext	context,
		String...			names )
	{
		for ( String name: names ){

			try{
				context.unregisterResponseFileVariable( name );

			}catch( Throwable e ){

				Util.log(e);
			}
		}
	}
}
