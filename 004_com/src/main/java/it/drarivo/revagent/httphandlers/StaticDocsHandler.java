package it.drarivo.revagent.httphandlers;

import com.sun.net.httpserver.HttpExchange;

import it.drarivo.revagent.RemotEyeViewerAgent;
import it.drarivo.revagent.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Path;

public class StaticDocsHandler extends BasicHttpHandler
{
	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		super.handle(exchange);
		
		URI reqURI = exchange.getRequestURI();
		String reqVerb = exchange.getRequestMethod();
		
		try
		{
			// extracts the document path from request URI string
			String reqURIStr = reqURI.getPath();
			
			// removes any starting slash, so that relURI is a relative URI
			String relURIStr = reqURIStr;
			// Strips every leading slash, so "///a/b.html" becomes "a/b.html" and resolves under
			// the document root. A path of "/" alone becomes empty.
			while(relURIStr.startsWith("/"))
			{
				relURIStr = relURIStr.substring(1);
			}
			
			// checks for an empty relative URI string
			if(relURIStr.length() == 0)
			{
				/* answers with default webserver page */
				setContentType(exchange, "text/html");
				outputDefaultWebServerPage(exchange);
				return;
			}
			
			// builds a File object for the resource URI
            File docBaseFolder = new File(RemotEyeViewerAgent.getInstance().getServerSettings().getDocumentRoot());
            File requestedFile = new File(docBaseFolder, relURIStr);

            // refuses any path resolving outside the document root
            Path docBasePath = docBaseFolder.toPath().toAbsolutePath().normalize();
            // Normalizing folds ".." segments, so "a/../../x" lands beside the root and is
            // refused. Path.startsWith compares whole name elements, so a sibling folder "docs2"
            // does not match a root named "docs". Refused paths get the same 404 as missing files.
            if(!requestedFile.toPath().toAbsolutePath().normalize().startsWith(docBasePath))
            {
            	Logger.logError(reqVerb + " " + reqURI + "  -->  outside document root [404]");
            	exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1); // no response length
            	return;
            }

            // checks for a directory object: if so requests the default index file 
            if(requestedFile.isDirectory())
            {
                // checks for 'index.html'
                File parentDir = requestedFile;
            	// index.html is tried before index.htm. When one exists the client is redirected
            	// to it rather than served the file.
            	requestedFile = new File(parentDir, "index.html");

            	// checks if the file exists
            	if(requestedFile.exists())
            	{
            		// if so redirects to it
            		String baseURIStr = reqURI.getRawPath();
            		// removes any ending slash in baseURIStr
            		while(baseURIStr.endsWith("/"))
            		{
            			// Trailing slashes are trimmed before appending, so both "/docs" and
            			// "/docs/" redirect to "/docs/index.html".
            			baseURIStr = baseURIStr.substring(0, baseURIStr.length() - 1);
            		}
            		String redirectURLStr = baseURIStr + "/index.html" + (reqURI.getRawQuery() != null ? "?" + reqURI.getRawQuery() : "");

            		Logger.logMessage(reqVerb + " " + reqURI + "  -->  redirecting to " + redirectURLStr + "...");

            		exchange.getResponseHeaders().set("Location", redirectURLStr);
            	    // A length of -1 sends the headers with no body.
            	    exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_PERM, -1); // no response length
            		return;
            	}
            	
            	// checks for 'index.htm'
                requestedFile = new File(parentDir, "index.htm");

            	// checks if the file exists
            	if(requestedFile.exists())
            	{
            		// if so redirects to it
            		String baseURIStr = reqURI.getRawPath();
            		// removes any ending slash in baseURIStr
            		while(baseURIStr.endsWith("/"))
            		{
            			baseURIStr = baseURIStr.substring(0, baseURIStr.length() - 1);
            		}
            		String redirectURLStr = baseURIStr + "/index.htm" + (reqURI.getRawQuery() != null ? "?" + reqURI.getRawQuery() : "");

            		Logger.logMessage(reqVerb + " " + reqURI + "  -->  redirecting to " + redirectURLStr + "...");

            		exchange.getResponseHeaders().set("Location", redirectURLStr);
            	    exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_PERM, -1); // no response length
            		return;
            	}
            	
            	// otherwise falls back to the requested directory itself
            	requestedFile = parentDir;
            }
            
            // With no index file, the directory itself goes on to be served. The content type
            // comes from the path before the existence check, so a 404 still carries it.
            String mimeType = RemotEyeViewerAgent.getInstance().getServerSettings().getMimeTypeForPathname(requestedFile.getAbsolutePath());
            setContentType(exchange, mimeType);
			
            // checks for file existence
            if(requestedFile.exists())
            {
            	// if so returns the requested data
            	Logger.logMessage(reqVerb + " " + reqURI + "  -->  " + requestedFile.getAbsolutePath() + " [" + mimeType + "]");
            	outputFileContent(requestedFile, exchange, 0);
            }
            else
            {
            	// if not returns an "Error 404"
            	Logger.logError(reqVerb + " " + reqURI + "  -->  " + requestedFile.getAbsolutePath() + " not found [404]");
            	exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1); // no response length
            }
		}
		catch(Throwable ex)
		{
			ex.printStackTrace();
			// A failure anywhere in the steps above answers 500 with no body.
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1); // no response length
		}
		finally
		{
            // The exchange is closed on every path, including the early returns.
            exchange.close();
		}
		
	}
	
	/**
	 * Served when the request path is empty or only slashes. The page text is fixed and sent as
	 * UTF-8. Errors are logged, not rethrown.
	 */
	public void outputDefaultWebServerPage(HttpExchange exchange)
	{
		try
		{
			// constructs default html page
			StringBuffer defaultHtml = new StringBuffer();
			
			defaultHtml.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
			defaultHtml.append("<html>\n");
			defaultHtml.append("<head>\n");
			defaultHtml.append("<title>RemotEye Viewer Agent v10.0.2 - by ExampleSoft</title>\n");
			defaultHtml.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n");
			defaultHtml.append("</head>\n");
			defaultHtml.append("<body bgcolor=\"#FFFFFF\" text=\"#666666\">\n");
			defaultHtml.append("<div align=\"center\">\n");
			defaultHtml.append("<p><font size=\"2\" face=\"Verdana, Arial, Helvetica, sans-serif\">\n");
			defaultHtml.append("<p>&nbsp;</p>\n");
			defaultHtml.append("<strong>The <font color=\"#FF0000\">RemotEye Viewer Agent v10.0.2</font> has been correctly installed.</strong>\n");
			defaultHtml.append("</font></p>\n");
			defaultHtml.append("<p>&nbsp;</p>\n");
			defaultHtml.append("<hr width=\"50%\">\n");
			defaultHtml.append("<p> <font size=\"1\" face=\"Verdana, Arial, Helvetica, sans-serif\">\n");
			defaultHtml.append("Copyright 2002-2024, ExampleSoft. All rights reserved.\n");
			defaultHtml.append("<br/>\n");
			defaultHtml.append("<a href=\"https://www.examplesoft.example\">\n");
			defaultHtml.append("<strong><font color=\"#FF0000\">www.examplesoft.example</font></strong>\n");
			defaultHtml.append("</a>\n");
			defaultHtml.append("</font></p>\n");
			defaultHtml.append("</div>\n");
			defaultHtml.append("</body>\n");
			defaultHtml.append("</html>\n");

			outputStringAsUTF8(defaultHtml.toString(), exchange);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Logger.logError("Error while sending default web server page to HTTP response. Exception: " + ex.toString());
		}
	}
}
