package com.calremex.install4j;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a bencoded client config file. A dictionary becomes a Map with String keys, a list a List,
 * an integer a Long and a string the raw byte[].
 */
public class LightBDecoder {

	public Map<String, Object>
	decodeStream(
		InputStream	is )

		throws IOException
	{
		int c = is.read();

		if ( c != 'd' ){

			throw( new IOException( "not a bencoded dictionary" ));
		}

		return( readDictionary( is ));
	}

	private Object
	readValue(
		InputStream	is,
		int			c )

		throws IOException
	{
		if ( c == 'd' ){

			return( readDictionary( is ));

		}else if ( c == 'l' ){

			List<Object> list = new ArrayList<>();

			while(( c = is.read()) != 'e' ){

				list.add( readValue( is, c ));
			}

			return( list );

		}else if ( c == 'i' ){

			return( Long.parseLong( readUntil( is, 'e' )));

		}else if ( c >= '0' && c <= '9' ){

			int len = Integer.parseInt((char)c + readUntil( is, ':' ));

			byte[] data = is.readNBytes( len );

			if ( data.length != len ){

				throw( new IOException( "unexpected end of bencoded data" ));
			}

			return( data );
		}

		throw( new IOException( "bad bencoded data at '" + (c == -1 ? "end" : String.valueOf((char)c)) + "'" ));
	}

	private Map<String, Object>
	readDictionary(
		InputStream	is )

		throws IOException
	{
		Map<String, Object> map = new LinkedHashMap<>();

		int c;

		while(( c = is.read()) != 'e' ){

			Object key = readValue( is, c );

			if ( !( key instanceof byte[] )){

				throw( new IOException( "bencoded dictionary key is not a string" ));
			}

			map.put( new String((byte[])key, "UTF-8" ), readValue( is, is.read()));
		}

		return( map );
	}

	private String
	readUntil(
		InputStream	is,
		char		end )

		throws IOException
	{
		StringBuilder sb = new StringBuilder();

		int c;

		while(( c = is.read()) != end ){

			if ( c == -1 ){

				throw( new IOException( "unexpected end of bencoded data" ));
			}

			sb.append((char)c );
		}

		return( sb.toString());
	}
}
