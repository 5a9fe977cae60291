/*
 * Keeps a separate cookie store for each client session, keyed by the CliSessID query parameter of
 * each request URI, so that cookies received under one session ID are stored apart from those of
 * other IDs. Both get and put first evict stores left unused for more than a day. They then find
 * or create the store for the URI's session under the lock on the shared table, refresh its
 * last-use time and delegate the call to it. All URIs without the parameter share the store kept
 * under the key "".
 */
package it.drarivo.revagent.net;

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
	private static final long ONE_MIN_MILLIS = 60 * 1000;
	private static final long ONE_HOUR_MILLIS = 60 * ONE_MIN_MILLIS;
	private static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
	private static final long ONE_YEAR_MILLIS = 364 * ONE_DAY_MILLIS;
	
	/**
	 * Maps session ID strings to TimedCookieManager instances. Because the table is static, every
	 * handler instance shares it, and each lookup, insert and removal is done inside
	 * synchronized(cookieManagers).
	 */
	private static final Hashtable cookieManagers = new Hashtable();
	
	private static CookieManager defaultCookieHandler = new CookieManager();
	
	static
	{
		defaultCookieHandler.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
	}
	
	@Override
	public Map<String, List<String>> get(URI uri,
	        Map<String, List<String>> requestHeaders) throws IOException 
	{
		// Evicting before the lookup means an idle session restarts with an empty store. For
		// example, a store last used 25 hours ago is removed here and a fresh one is created
		// below.
		clearCookieManagersOlderThan(ONE_DAY_MILLIS);
		
		String cliSessID = getCliSessIDFromURI(uri);

		TimedCookieManager cookieManForThisClient = null;
		// Lookup and insert happen under one lock, so two concurrent first requests with the same
		// ID end up with one shared store instead of each creating its own.
		synchronized(cookieManagers)
		{
			cookieManForThisClient = (TimedCookieManager)cookieManagers.get(cliSessID);
			if (cookieManForThisClient == null)
			{
				cookieManForThisClient = new TimedCookieManager();
				cookieManForThisClient.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
				
				cookieManagers.put(cliSessID, cookieManForThisClient);
			}
		}
		
		// The last-use time is refreshed before delegating, so the store counts as used even if
		// the delegate then throws.
		cookieManForThisClient.updateLastUsageTime();
		
		return cookieManForThisClient.get(uri, requestHeaders);
	}

	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders)
	        throws IOException 
	{
		// Mirrors get, so a response seen before any request for a session still creates that
		// session's store.
		clearCookieManagersOlderThan(ONE_DAY_MILLIS);
		
		String cliSessID = getCliSessIDFromURI(uri);

		TimedCookieManager cookieManForThisClient = null;
		synchronized(cookieManagers)
		{
			cookieManForThisClient = (TimedCookieManager)cookieManagers.get(cliSessID);
			if (cookieManForThisClient == null)
			{
				cookieManForThisClient = new TimedCookieManager();
				cookieManForThisClient.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
				
				cookieManagers.put(cliSessID, cookieManForThisClient);
			}
		}
		
		cookieManForThisClient.updateLastUsageTime();
		
		cookieManForThisClient.put(uri, responseHeaders);
	}
	
	/**
	 * Returns the value of the first "CliSessID" parameter, up to the next "&" or the end of the query.
	 * For example, "a=1&CliSessID=42&b=2" gives "42". Returns "" when there is no query or no such
	 * parameter. Only a whole parameter name matches, so "xCliSessID=7" gives "".
	 */
	protected String getCliSessIDFromURI(URI uri)
	{
		String cliSessID = "";
		
		String urlQueryStr = uri.getQuery();
		if (urlQueryStr != null)
		{
			final String paramNameStr = "CliSessID=";
			// Prefixing the query with "&" lets a parameter at the very start match the same
			// pattern as later ones. The match index in the prefixed string equals the index of
			// the name in the original, because the matched "&" sits one character earlier. For
			// "CliSessID=5" the index is 0, and the substring after the name gives "5".
			int startIndex = ("&" + urlQueryStr).indexOf("&" + paramNameStr);
			if (startIndex >= 0)
			{
				String cliSIDValueSubstr = urlQueryStr.substring(startIndex + paramNameStr.length());
				int endIndex = cliSIDValueSubstr.indexOf("&");
				if (endIndex >= 0)
				{
					cliSIDValueSubstr = cliSIDValueSubstr.substring(0, endIndex);
				}
				cliSessID = cliSIDValueSubstr;
			}
		}
		
		return cliSessID;
	}
	
	/**
	 * Age is now minus last use, and only an age strictly greater than maxAgeMillis is removed, so
	 * with the one-day limit a store idle exactly 24 hours stays. Expired keys are gathered while
	 * walking the Enumeration and removed in a second loop under the same lock.
	 */
	private void clearCookieManagersOlderThan(long maxAgeMillis)
	{
		final long nowMillis = System.currentTimeMillis();
		
		Vector cliSessIDsToRemove = new Vector();
		
		synchronized(cookieManagers)
		{
			Enumeration cliSessIDEnum = cookieManagers.keys();
			while(cliSessIDEnum.hasMoreElements())
			{
				String curCliSessID = (String)cliSessIDEnum.nextElement();
				TimedCookieManager thisTimedCookieManager = (TimedCookieManager)cookieManagers.get(curCliSessID);
				if (thisTimedCookieManager != null)
					if ((nowMillis - thisTimedCookieManager.getLastUsageTimeMillis()) > maxAgeMillis)
						cliSessIDsToRemove.addElement(curCliSessID);
			}
			
			for(int i = 0; i < cliSessIDsToRemove.size(); i++)
			{
				String curCliSessID = (String)cliSessIDsToRemove.elementAt(i);
				
				cookieManagers.remove(curCliSessID);
			}
		}
	}
}
