package it.drarivo.revagent.net;

import java.net.CookieManager;

/**
 * A cookie store that remembers when it was last used, so that idle ones can be dropped.
 */
public class TimedCookieManager extends CookieManager
{
	private volatile long lastUsageTimeMillis = System.currentTimeMillis();

	public void updateLastUsageTime()
	{
		lastUsageTimeMillis = System.currentTimeMillis();
	}

	public long getLastUsageTimeMillis()
	{
		return lastUsageTimeMillis;
	}
}
