package it.drarivo.riahelper.httphandlers;

import it.drarivo.revagent.httphandlers.BasicHttpHandler;

import com.sun.net.httpserver.HttpExchange;

import it.drarivo.riahelper.RIAHelper;
import it.drarivo.riahelper.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves files from the document root of the settings. An empty path gets a built-in page,
 * and a directory redirects to its index.html or index.htm when one exists. The finally block
 * closes the exchange on every path, including the early returns.
 */
public class StaticDocsHandler  extends BasicHttpHandler
{ public void handle(HttpExchange exchange) throws IOException {
    super.handle(exchange);

    URI      reqURI  = exchange.getRequestURI();
    String   reqVerb = exchange.getRequestMethod();

    try {
        // get the actual request path...
        String reqURIStr = reqURI.getPath();

        // clear the request URI string from leading '/' separator symbols
        String relURIStr = reqURIStr;
        while (relURIStr.startsWith("/")) relURIStr = relURIStr.substring(1);

        // Only leading slashes were stripped, so "/" or "///" ends up empty here and is treated as
        // the site root.
        if (relURIStr.length() == 0) // if the request URI path is empty...
        {
            setContentType(exchange, "text/html");
            outputDefaultWebServerPage(exchange);
            return;
        }

        // build up full doc base dir and user-requested filepath
        String   baseDir = RIAHelper.getInstance().getServerSettings().getDocumentRoot();
        Path     docBasePath = Paths.get(baseDir).normalize();
        // Both paths are normalized so ".." segments are resolved before the containment check.
        // For example, "a/../../x" resolves to a sibling of docroot and is rejected below.
        // Path.startsWith compares whole name elements, so "docroot2/..." does not count as inside
        // "docroot".
        Path     reqFilePath = Paths.get(baseDir, relURIStr).normalize();

        // check that user-requested filepath path is contained inside doc base dir subtree
        if (!reqFilePath.startsWith(docBasePath))
        {
            Logger.logError(reqVerb + " " + reqURI + "  -->  " + reqFilePath + " permission denied (out of docroot) [403]"); // forbidden
            exchange.sendResponseHeaders(403, -1);
            return;
        }

        File reqFile = reqFilePath.toFile();

        // if request path is a directory, try to check if there's some auto-index page (index.html/index.htm) available...
        if (reqFile.isDirectory())
        {
            File dirFile = reqFile;

            // translates file path to auto-index.html page
            reqFile = new File(dirFile, "index.html");

            // if auto-index page is available...
            if (reqFile.exists())
            {
                // redirect client to the auto-index page
                String baseURIStr = reqURI.getRawPath();
                while (baseURIStr.endsWith("/")) baseURIStr = baseURIStr.substring(0, baseURIStr.length() - 1);
                // Trailing slashes are trimmed first, so "/docs" and "/docs/" both redirect to
                // "/docs/index.html" and never to "/docs//index.html".
                String redirectURLStr = baseURIStr + "/index.html" + (reqURI.getRawQuery() != null ? "?" + reqURI.getRawQuery() : "");
                Logger.logMessage(reqVerb + " " + reqURI + "  -->  redirecting to " + redirectURLStr + "..."); // moved permanently
                exchange.getResponseHeaders().set("Location", redirectURLStr);
                // A length of -1 tells HttpExchange that no response body follows.
                exchange.sendResponseHeaders(301, -1);
                return;
            }

            // translates file path to auto-index.htm page
            reqFile = new File(dirFile, "index.htm");

            // if auto-index page is available...
            if (reqFile.exists())
            {
                // redirect client to the auto-index page
                String baseURIStr = reqURI.getRawPath();
                while (baseURIStr.endsWith("/")) baseURIStr = baseURIStr.substring(0, baseURIStr.length() - 1);
                String redirectURLStr = baseURIStr + "/index.htm" + (reqURI.getRawQuery() != null ? "?" + reqURI.getRawQuery() : "");
                Logger.logMessage(reqVerb + " " + reqURI + "  -->  redirecting to " + redirectURLStr + "..."); // moved permanently
                exchange.getResponseHeaders().set("Location", redirectURLStr);
                exchange.sendResponseHeaders(301, -1);
                return;
            }

            // if no possible auto-index page is available, restore the initial (i.e. original path to the directory)
            reqFile = dirFile;
        }

        // get the HTTP content type from file filetype
        String contType = RIAHelper.getInstance().getServerSettings().getMimeTypeForPathname(reqFile.getAbsolutePath());

        // This is set before the existence check, so it also runs for the 404 branch.
        setContentType(exchange, contType);

        // if requested file exists...
        if (reqFile.exists())
        {
            Logger.logMessage(reqVerb + " " + reqURI + "  -->  " + reqFile.getAbsolutePath() + " [" + contType + "]"); // success!
            outputFileContent(reqFile, exchange, 0);
        }
        else // file requested does not exist
        {
            Logger.logError(reqVerb + " " + reqURI + "  -->  " + reqFile.getAbsolutePath() + " not found [404]"); // not found!
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
        }
    }
    catch (Throwable ex)
    {
        ex.printStackTrace();
        // Throwable is caught so errors as well as exceptions end in a 500 attempt. The finally
        // block still closes the exchange even if this call throws.
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
    }
    finally
    {
        exchange.close();
    }
}

/**
 * Writes a fixed HTML page as UTF-8. Any failure is only logged and not rethrown, so the caller's
 * return and close still happen.
 */
public void outputDefaultWebServerPage(HttpExchange exchange)
{
    try
    {
        StringBuffer defaultHtml = new StringBuffer();
        defaultHtml.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
        defaultHtml.append("<html>\n");
        defaultHtml.append("<head>\n");
        defaultHtml.append("<title>RIA Helper v1.0.14 - by ExampleSoft</title>\n");
        defaultHtml.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n");
        defaultHtml.append("</head>\n");
        defaultHtml.append("<body bgcolor=\"#FFFFFF\" text=\"#666666\">\n");
        defaultHtml.append("<div align=\"center\">\n");
        defaultHtml.append("<p><font size=\"2\" face=\"Verdana, Arial, Helvetica, sans-serif\">\n");
        defaultHtml.append("<p>&nbsp;</p>\n");
        defaultHtml.append("<strong>The <font color=\"#FF0000\">RIA Helper v1.0.14</font> has been correctly installed.</strong>\n");
        defaultHtml.append("</font></p>\n");
        defaultHtml.append("<p>&nbsp;</p>\n");
        defaultHtml.append("<hr width=\"50%\">\n");
        defaultHtml.append("<p> <font size=\"1\" face=\"Verdana, Arial, Helvetica, sans-serif\">\n");
        defaultHtml.append("Copyright 2002-2023, ExampleSoft. All rights reserved.\n");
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
    catch (Exception ex)
    {
        ex.printStackTrace();
        Logger.logError("Error while sending default web server page to HTTP response. Exception: " + ex.toString());
    }
}

}
