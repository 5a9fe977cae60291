package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.wizard.StandardScreen;
import com.install4j.script.I4jScript_Internal_0;

import javax.swing.JButton;
import javax.swing.JComponent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statics that the client installer's scripts call. Where I4jScript_Internal_0 holds the logic,
 * they call it there. The members the scripts call without a context use the last one given.
 * The offer-service calls (isOfferAllowed2, offerAccepted, offerInstalled, VuzeEmailRegistration) are
 * plain stand-ins for that outside service (see README).
 */
public class InstallUtil {

	private static Context context;

	private static Map<String, Object> uninstallReasons;

	/**
	 * Every member that gets a context keeps it for the members that get none.
	 */
	private static synchronized Context
	remember(
		Context	ctx )
	{
		if ( ctx != null ){

			context = ctx;
		}

		return( ctx );
	}

	public static void
	startup(
		Context ctx )
	{
		I4jScript_Internal_0.startup( remember( ctx ));
	}

	public static void
	logInstallEvent(
		Context	ctx,
		String	event )
	{
		I4jScript_Internal_0.logInstallEvent( remember( ctx ), event );
	}

	public static void
	flushInstallEvents(
		Context	ctx,
		boolean	shutting_down )
	{
		I4jScript_Internal_0.flushInstallEvents( remember( ctx ), shutting_down );
	}

	public static void
	shutdownRunningClientInstance(
		Context	ctx )
	{
		I4jScript_Internal_0.shutdownRunningClientInstance( remember( ctx ));
	}

	public static void
	vpnCheck(
		Context	ctx )
	{
		I4jScript_Internal_0.vpnCheck( remember( ctx ));
	}

	public static String
	vpnIDtoName(
		String	id )
	{
		return( I4jScript_Internal_0.vpnIDtoName( id ));
	}

	public static boolean
	hasUserPlugin(
		Context	ctx,
		String	id )
	{
		return( I4jScript_Internal_0.hasUserPlugin( remember( ctx ), id ));
	}

	public static boolean
	getBooleanVariable(
		Context	ctx,
		String	name )
	{
		return( I4jScript_Internal_0.getBooleanVariable( remember( ctx ), name ));
	}

	/**
	 * The installer variable wins over the compiler variable, as getBooleanVariable reads them.
	 */
	public static boolean
	getBooleanInstallerOrCompilerVariable(
		Context	ctx,
		String	name )
	{
		return( I4jScript_Internal_0.getBooleanVariable( remember( ctx ), name ));
	}

	/**
	 * "1", "true" or "yes" (trimmed, any case) count as true.
	 */
	public static boolean
	getBooleanCompilerVariable(
		Context	ctx,
		String	name )
	{
		String value = remember( ctx ).getCompilerVariable( name );

		if ( value == null ){

			return( false );
		}

		value = value.trim().toLowerCase();

		return( value.equals( "1" ) || value.equals( "true" ) || value.equals( "yes" ));
	}

	public static String
	getInstallerOrCompilerVariable(
		Context	ctx,
		String	name )
	{
		return( I4jScript_Internal_0.getInstallerOrCompilerVariable( remember( ctx ), name ));
	}

	/**
	 * A campaign install is one that runs in a named installer mode.
	 */
	public static boolean
	isCampaign(
		Context	ctx )
	{
		return( getInstallerOrCompilerVariable( ctx, "INSTALLER_MODE" ).length() > 0 );
	}

	public static boolean
	isUpdateInstaller(
		Context	ctx )
	{
		return( I4jScript_Internal_0.isClientUpdate( remember( ctx )));
	}

	public static String
	getUI()
	{
		return( I4jScript_Internal_0.getUI( context ));
	}

	public static File
	getUserConfigDir()
	{
		return( I4jScript_Internal_0.getBiglyConfigDir( context ));
	}

	/**
	 * Asks the offer service, which is not part of this project, so no offer is allowed.
	 */
	public static boolean
	isOfferAllowed2(
		Context	ctx,
		String	offer,
		boolean	def )
	{
		return( false );
	}

	public static void
	offerAccepted(
		String	offer )
	{
		Util.logInfo( null, "offer accepted: " + offer );
	}

	public static void
	offerInstalled(
		String	offer )
	{
		Util.logInfo( null, "offer installed: " + offer );
	}

	/**
	 * Signs the address up with the offer service, which is not part of this project: nothing is
	 * sent.
	 */
	public static void
	VuzeEmailRegistration(
		String	email,
		String	id )
	{
		Util.logInfo( null, "e-mail registration not sent for " + id );
	}

	/**
	 * The "id=text" lines of the survey service, as the lists "reason-ids" and "reasons". Fetched
	 * once, from the host of the given context.
	 */
	public static synchronized Map
	getUninstallReasons(
		Context ctx )
	{
		if ( uninstallReasons == null ){

			List<String> ids = new ArrayList<>();
			List<String> reasons = new ArrayList<>();

			String text = I4jScript_Internal_0.readUrlAsString( I4jScript_Internal_0.remoteBase( remember( ctx ), "https://www.app.example" ) + "/installerfile/uninstall.php?format=p", false );

			for ( String line: text.split( "\n" )){

				String[] reason = line.trim().split( "=", 2 );

				if ( reason.length == 2 ){

					ids.add( reason[0] );
					reasons.add( reason[1] );
				}
			}

			uninstallReasons = new HashMap<>();
			uninstallReasons.put( "reason-ids", ids );
			uninstallReasons.put( "reasons", reasons );
		}

		return( uninstallReasons );
	}

	public static void
	showException(
		Throwable	t )
	{
		Util.log( t );

		if ( context != null && context.isGui()){

			Util.showErrorMessage( String.valueOf( t ));
		}
	}

	/**
	 * The envelope of the screen that the installer window shows, or null when there is none.
	 */
	public static ScreenEnvelope
	getScreenEnvelope(
		Context	ctx )
	{
		return( findEnvelope( Util.getParentWindow()));
	}

	private static ScreenEnvelope
	findEnvelope(
		Component	c )
	{
		if ( c instanceof ScreenEnvelope && c.isShowing()){

			return((ScreenEnvelope)c );
		}

		if ( c instanceof Container ){

			for ( Component child: ((Container)c).getComponents()){

				ScreenEnvelope env = findEnvelope( child );

				if ( env != null ){

					return( env );
				}
			}
		}

		return( null );
	}

	/**
	 * Gives the envelope and its panels the white background of the offer screens.
	 */
	public static void
	setWizardColors(
		JComponent	env )
	{
		if ( env == null ){

			return;
		}

		env.setBackground( Color.WHITE );

		for ( Component c: env.getComponents()){

			if ( c instanceof JComponent && !( c instanceof JButton )){

				setWizardColors((JComponent)c );
			}
		}
	}

	private static JButton
	getForwardButton(
		ScreenEnvelope	env )

		throws Exception
	{
		Field field = StandardScreen.class.getDeclaredField( "btnForward" );

		field.setAccessible( true );

		return((JButton)field.get( env ));
	}

	/**
	 * Adds a decline button beside the forward button of the current screen.
	 */
	public static JButton
	setupDeclineButton(
		Context	ctx,
		String	label )
	{
		JButton decline = new JButton( label );

		try{
			ScreenEnvelope env = getScreenEnvelope( ctx );

			if ( env != null ){

				JButton forward = getForwardButton( env );

				Container bar = forward.getParent();

				bar.add( decline, bar.getComponentZOrder( forward ));

				bar.revalidate();
			}
		}catch( Throwable e ){

			Util.log( e );
		}

		return( decline );
	}

	public static void
	setupBasicAcceptDecline(
		Context	ctx,
		String	offer )
	{
		setupBasicAcceptDecline( ctx, offer, null, null );
	}

	public static void
	setupBasicAcceptDecline(
		Context		ctx,
		String		offer,
		Runnable	on_accept,
		Runnable	on_decline )
	{
		setupAcceptDecline( ctx, offer, on_accept, on_decline, true );
	}

	public static void
	setupBasicAcceptDeclineAndYouAreResponsibleForNavigation(
		Context		ctx,
		String		offer,
		Runnable	on_accept,
		Runnable	on_decline )
	{
		setupAcceptDecline( ctx, offer, on_accept, on_decline, false );
	}

	/**
	 * The forward button becomes Accept and sets INSTALL_<offer>; Decline clears it and, when the
	 * installer navigates, moves one screen on. Until a choice is made the offer is declined.
	 */
	private static void
	setupAcceptDecline(
		final Context	ctx,
		final String	offer,
		final Runnable	on_accept,
		final Runnable	on_decline,
		final boolean	navigate )
	{
		ctx.setVariable( "INSTALL_" + offer, false );

		try{
			ScreenEnvelope env = getScreenEnvelope( ctx );

			if ( env == null ){

				return;
			}

			JButton accept = getForwardButton( env );

			accept.setText( ctx.getMessage( "button.accept" ));

			JButton decline = setupDeclineButton( ctx, ctx.getMessage( "button.decline" ));

			accept.addActionListener( e -> {
				ctx.setVariable( "INSTALL_" + offer, true );
				if ( on_accept != null ){
					on_accept.run();
				}
			});

			decline.addActionListener( e -> {
				ctx.setVariable( "INSTALL_" + offer, false );
				if ( on_decline != null ){
					on_decline.run();
				}
				if ( navigate ){
					ctx.goForward( 1, true, true );
				}
			});

			setWizardColors( env );

		}catch( Throwable e ){

			showException( e );
		}
	}

	/**
	 * Remembers nothing itself: the caller stores the window bounds in WindowX, WindowY,
	 * WindowWidth and WindowHeight before, so showInstall4J can put the window back.
	 */
	public static void
	hideInstall4J(
		Context	ctx )
	{
		Window window = Util.getParentWindow();

		if ( window != null ){

			window.setVisible( false );
		}
	}

	public static void
	showInstall4J(
		Context	ctx )
	{
		Window window = Util.getParentWindow();

		if ( window != null ){

			if ( ctx.getVariable( "WindowX" ) instanceof Number ){

				window.setBounds(
					((Number)ctx.getVariable( "WindowX" )).intValue(),
					((Number)ctx.getVariable( "WindowY" )).intValue(),
					((Number)ctx.getVariable( "WindowWidth" )).intValue(),
					((Number)ctx.getVariable( "WindowHeight" )).intValue());
			}

			window.setVisible( true );
		}
	}

	public static Font
	getAdjustedFont(
		Component	c,
		int			style,
		int			size_change )
	{
		Font font = c.getFont();

		return( font.deriveFont( style, font.getSize2D() + size_change ));
	}

	/**
	 * The installed Internet Explorer version as major.minor, 0 when there is none.
	 */
	public static float
	getIEVersion()
	{
		if ( !Util.isWindows()){

			return( 0 );
		}

		Object version = WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Microsoft\\Internet Explorer", "svcVersion" );

		if ( version == null ){

			version = WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, "Software\\Microsoft\\Internet Explorer", "Version" );
		}

		int[] parts = parseVersion( version == null ? "" : version.toString());

		return( parts.length == 0 ? 0 : Float.parseFloat( parts[0] + "." + ( parts.length > 1 ? parts[1] : 0 )));
	}

	/**
	 * "64" on a 64-bit system, else "32".
	 */
	public static String
	getBitMode()
	{
		if ( Util.isWindows()){

			return( Util.is64BitWindows() ? "64" : "32" );
		}

		return( System.getProperty( "os.arch" ).contains( "64" ) ? "64" : "32" );
	}

	public static int[]
	getOsVersion()
	{
		return( parseVersion( System.getProperty( "os.version" )));
	}

	private static int[]
	parseVersion(
		String	version )
	{
		List<Integer> parts = new ArrayList<>();

		for ( String part: version.split( "\\." )){

			String digits = part.replaceAll( "^(\\d*).*", "$1" );

			if ( digits.length() == 0 ){

				break;
			}

			parts.add( Integer.parseInt( digits ));
		}

		int[] result = new int[parts.size()];

		for ( int i=0;i<result.length;i++){

			result[i] = parts.get( i );
		}

		return( result );
	}

	public static int
	compareOSXVersion(
		int	major,
		int	minor )
	{
		return( compareOSXVersion( major, minor, 0 ));
	}

	/**
	 * Negative, zero or positive as the OS version is below, equal to or above the given one;
	 * missing parts count as 0.
	 */
	public static int
	compareOSXVersion(
		int	major,
		int	minor,
		int	patch )
	{
		int[] os = getOsVersion();

		int[] wanted = { major, minor, patch };

		for ( int i=0;i<wanted.length;i++){

			int part = i < os.length ? os[i] : 0;

			if ( part != wanted[i] ){

				return( Integer.compare( part, wanted[i] ));
			}
		}

		return( 0 );
	}

	/**
	 * The scripts say nothing of an older macOS layout to move from, so there is nothing to
	 * migrate; the call is only logged.
	 */
	public static void
	migrateMacApplication()
	{
		Util.logInfo( null, "migrateMacApplication: nothing to migrate" );
	}
}
