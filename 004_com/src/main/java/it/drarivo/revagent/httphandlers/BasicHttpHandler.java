package it.drarivo.revagent.httphandlers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Base of the server's handlers: content type and the sending of a file or a text as the answer.
 * The two output methods send the response headers (200 and the length) themselves.
 */
public class BasicHttpHandler implements HttpHandler
{
	/**
	 * Common start of every request; the subclasses answer it.
	 */
	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
	}

	public void setContentType(HttpExchange exchange, String contentType)
	{
		exchange.getResponseHeaders().set("Content-Type", contentType);
	}

	/**
	 * Sends the file from byte startOffset to its end.
	 */
	public void outputFileContent(File file, HttpExchange exchange, int startOffset) throws IOException
	{
		try (InputStream fileIS = new FileInputStream(file))
		{
			fileIS.skipNBytes(startOffset);
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, file.length() - startOffset);
			try (OutputStream respOS = exchange.getResponseBody())
			{
				fileIS.transferTo(respOS);
			}
		}
	}

	public void outputStringAsUTF8(String text, HttpExchange exchange) throws IOException
	{
		byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, textBytes.length);
		try (OutputStream respOS = exchange.getResponseBody())
		{
			respOS.write(textBytes);
		}
	}
}
