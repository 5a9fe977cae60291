/*
 * Splits cookie storage by the CliSessID query parameter of each URI, keeping one
 * TimedCookieManager per ID in a static table shared by every instance. Each get and put first
 * evicts managers idle for more than a day, then finds or creates the manager for the URI's ID
 * under the table lock, marks it as used and delegates to it. URIs without the parameter, or with
 * an empty value, all share the manager stored under the empty-string key.
 */
package it.drarivo.riahelper.net;

import it.drarivo.revagent.net.TimedCookieManager;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ClientSessionIDCookieHandler extends CookieManager
{
    private static final long   ONE_MIN_MILLIS           = 60 * 1000L;
    private static final long   ONE_HOUR_MILLIS          = 60 * ONE_MIN_MILLIS;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. This is the idle limit that get and put pass to the
     * cleanup.
     */
    private static final long   ONE_DAY_MILLIS           = 24 * ONE_HOUR_MILLIS;
    private static final long   ONE_YEAR_MILLIS          = 364 * ONE_DAY_MILLIS;

    /**
     * Raw table whose keys are CliSessID strings and whose values are TimedCookieManager objects.
     * It is static, so all handler instances see the same sessions.
     */
    private static final Hashtable cookieManagers = new Hashtable();

    private static CookieManager defaultCookieHandler = new CookieManager();
    static {
        defaultCookieHandler.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ALL);
    }

    public Map<String,List<String>> get(URI uri, Map<String,List<String>> requestHeaders) throws IOException
    {
        // clear old cookie managers
        clearCookieManagersOlderThan(ONE_DAY_MILLIS);

        // get CliSessID for this client request
        String cliSessID = getCliSessIDFromURI(uri);

        // try to get a cookie manager instance for this specific client session
        TimedCookieManager cookieManForThisClient = null;
        synchronized (cookieManagers)
        {
            // Lookup and creation share one synchronized block. Two concurrent first requests with
            // the same ID therefore end up with one manager, and neither replaces the other.
            cookieManForThisClient = (TimedCookieManager) cookieManagers.get(cliSessID);
            if (cookieManForThisClient == null)
            {
                cookieManForThisClient = new TimedCookieManager();
                cookieManForThisClient.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ALL);
                cookieManagers.put(cliSessID, cookieManForThisClient);
            }
        }

        // update last usage time for this cookie manager, then get cookies through its method
        cookieManForThisClient.updateLastUsageTime();
        // Cookies stored under one CliSessID are never returned for a request carrying another.
        return cookieManForThisClient.get(uri, requestHeaders);
    }

    public void put(URI uri, Map<String,List<String>> responseHeaders) throws IOException
    {
        // clear old cookie managers
        clearCookieManagersOlderThan(ONE_DAY_MILLIS);

        // get CliSessID for this client request
        String cliSessID = getCliSessIDFromURI(uri);

        // try to get a cookie manager instance for this specific client session
        TimedCookieManager cookieManForThisClient = null;
        synchronized (cookieManagers)
        {
            cookieManForThisClient = (TimedCookieManager) cookieManagers.get(cliSessID);
            if (cookieManForThisClient == null)
            {
                cookieManForThisClient = new TimedCookieManager();
                cookieManForThisClient.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ALL);
                cookieManagers.put(cliSessID, cookieManForThisClient);
            }
        }

        // update last usage time for this cookie manager, then store cookies through its method
        cookieManForThisClient.updateLastUsageTime();
        cookieManForThisClient.put(uri, responseHeaders);
    }

    protected String getCliSessIDFromURI(URI uri)
    {
        String cliSessID = "";

        String urlQueryStr = uri.getQuery();
        if (urlQueryStr != null)
        {
            String paramNameStr = "CliSessID=";
            // Prefixing "&" to both the query and the name anchors the match at a parameter
            // boundary, so "xCliSessID=" is not matched. For "x=1&CliSessID=ab&y=2", the match is
            // at 4, which is also where the name starts in the unprefixed string.
            int startIndex = ("&" + urlQueryStr).indexOf("&" + paramNameStr);
            if (startIndex >= 0)
            {
                // Continuing the example, 4 + 10 skips "CliSessID=" and leaves "ab&y=2". Cutting
                // at the next "&" then gives "ab".
                String cliSIDValueSubstr = urlQueryStr.substring(startIndex+paramNameStr.length());
                int endIndex = cliSIDValueSubstr.indexOf("&");
                if (endIndex >= 0) cliSIDValueSubstr = cliSIDValueSubstr.substring(0, endIndex);
                cliSessID = cliSIDValueSubstr;
            }
        }

        return cliSessID;
    }

    /**
     * Scans the whole table on every get and put, so the cost grows with the number of live
     * sessions.
     */
    private void clearCookieManagersOlderThan(long maxAgeMillis)
    {
        long nowMillis = System.currentTimeMillis();

        Vector cliSessIDsToRemove = new Vector();

        synchronized (cookieManagers)
        {
            Enumeration cliSessIDEnum = cookieManagers.keys();
            while (cliSessIDEnum.hasMoreElements())
            {
                String curCliSessID = (String) cliSessIDEnum.nextElement();
                TimedCookieManager thisTimedCookieManager = (TimedCookieManager) cookieManagers.get(curCliSessID);
                // Age is measured from last use. With the one-day limit, a manager idle for
                // 86,400,001 ms is dropped, while one idle for exactly 86,400,000 ms is kept.
                if (thisTimedCookieManager != null && nowMillis - thisTimedCookieManager.getLastUsageTimeMillis() > maxAgeMillis)
                {
                    cliSessIDsToRemove.addElement(curCliSessID);
                }
            }

            // Keys are collected first and removed afterwards, both under the same lock, so the
            // table is not changed while its keys are being enumerated.
            for(int i=0; i<cliSessIDsToRemove.size(); i++)
            {
                String curCliSessID = (String) cliSessIDsToRemove.elementAt(i);
                cookieManagers.remove(curCliSessID);
            }
        }
    }
}
