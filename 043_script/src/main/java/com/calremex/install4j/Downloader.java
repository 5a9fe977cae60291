package com.calremex.install4j;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads a file, such as an offer image, into the temporary directory.
 */
public class Downloader {

	/**
	 * The file is deleted when the installer exits.
	 */
	public static File
	downloadToTempFile(
		String	url,
		String	prefix )

		throws IOException
	{
		String name = url.replaceAll( "[?#].*", "" );

		String suffix = name.lastIndexOf( '.' ) > name.lastIndexOf( '/' ) ? name.substring( name.lastIndexOf( '.' )) : ".tmp";

		File file = File.createTempFile( prefix, suffix );

		file.deleteOnExit();

		HttpURLConnection con = (HttpURLConnection)new URL( url ).openConnection();

		con.setConnectTimeout( 5000 );
		con.setReadTimeout( 10000 );

		try ( InputStream is = con.getInputStream()){

			Files.copy( is, file.toPath(), StandardCopyOption.REPLACE_EXISTING );

		}finally{

			con.disconnect();
		}

		return( file );
	}
}
