package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a helper executable that the installer ships.
 */
public class VZLaunchHelper {

	/**
	 * Returns the helper's exit code; 0 when it is not waited for, -1 when it is still running
	 * after the timeout (it is then stopped).
	 */
	public static int
	runExecutable(
		Context		context,
		String		name,
		File		executable,
		String[]	args,
		File		work_dir,
		boolean		wait,
		int			timeout_secs,
		boolean		log_output )

		throws Exception
	{
		List<String> cmd = new ArrayList<>();

		cmd.add( executable.getAbsolutePath());

		if ( args != null ){

			cmd.addAll( Arrays.asList( args ));
		}

		executable.setExecutable( true );

		ProcessBuilder pb = new ProcessBuilder( cmd ).directory( work_dir ).redirectErrorStream( true );

		if ( !log_output ){

			pb.redirectOutput( ProcessBuilder.Redirect.DISCARD );
		}

		Process process = pb.start();

		if ( log_output ){

			new Thread( () -> {
				try{
					for ( String line: new String( process.getInputStream().readAllBytes()).split( "\\R" )){
						if ( line.length() > 0 ){
							Util.logInfo( null, name + ": " + line );
						}
					}
				}catch( Exception e ){
				}
			}, name ).start();
		}

		if ( !wait ){

			return( 0 );
		}

		if ( !process.waitFor( timeout_secs, TimeUnit.SECONDS )){

			process.destroy();

			return( -1 );
		}

		return( process.exitValue());
	}
}
