/*
 * Drives the macOS networksetup command to list network services and to read, replace or extend
 * each service's proxy bypass domain list. addProxyBypassDomain reads a service's current list,
 * drops lines containing spaces, appends one domain if it is absent and writes the whole list
 * back. The all-adapters method repeats that for every listed service. Each call starts a process
 * and waits for it to exit.
 */
package it.drarivo.revagent.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class NetworkSetupMac 
{
	public static ArrayList<String> getNetworkServices()
	{
		ArrayList<String> retVal = new ArrayList<String>();
		
		ProcessBuilder pb = new ProcessBuilder("networksetup", "-listallnetworkservices");	
		try
		{
			Process p = pb.start();
			
			// Output is read only after the process exits, and only when the exit status is 0;
			// otherwise an empty list is returned.
			p.waitFor();
			
			if (p.exitValue() == 0)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line ="";						
				while((line =reader.readLine()) != null)
				{
					// Any line containing "*" is left out of the result.
					if (!line.contains("*"))
						retVal.add(line);
				}
			}
			// The three process streams are closed explicitly so their pipes are released.
			p.getInputStream().close();
			p.getErrorStream().close();
			p.getOutputStream().close();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		return retVal;
	}
	
	public static ArrayList<String> getProxyBypassDomains(String networkService)
	{
		ArrayList<String> retVal = new ArrayList<String>();
		
		ProcessBuilder pb = new ProcessBuilder("networksetup", "-getproxybypassdomains", networkService);	
		try
		{
			Process p = pb.start();
			
			p.waitFor();
			
			if (p.exitValue() == 0)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line ="";						
				while((line =reader.readLine()) != null)
					retVal.add(line);
					
			}
			p.getInputStream().close();
			p.getErrorStream().close();
			p.getOutputStream().close();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		return retVal;
	}
	
	public static boolean setProxyBypassDomains(String networkService, String[] domains)
	{
		boolean bOk = false;
		
		String[] arguments;
		// A null or empty array sends the single word "Empty" in place of any domains.
		if ((domains != null) && (domains.length != 0))
		{
			String[] part = new String[] { "networksetup", "-setproxybypassdomains", networkService };
			
			ArrayList<String> list = new ArrayList<String>();
			list.add("networksetup");
			list.add("-setproxybypassdomains");
			list.add(networkService);
			list.addAll(Arrays.asList(domains));
			
			arguments = list.toArray(new String[list.size()]);
		} else
			arguments = new String[] { "networksetup", "-setproxybypassdomains", networkService, "Empty" };
		
		ProcessBuilder pb = new ProcessBuilder(arguments);
		try
		{
			Process p = pb.start();
			
			p.waitFor();
			
			// Only an exit status of 0 counts as success; the tool's output is not read.
			if (p.exitValue() == 0)
				bOk = true;
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		return bOk;
	}
	
	public static boolean setProxyBypassDomains(String networkService, String domain)
	{
		String[] domains;
		
		// null, "" and "Empty" all become a null array, so each clears the list rather than
		// setting a literal domain.
		if ((domain == null) || domain.equals("Empty") || domain.isEmpty())
			domains = null;
		else
			domains = new String[] { domain };
		
		return setProxyBypassDomains(networkService, domains);
	}
	
	public static boolean addProxyBypassDomain(String networkService, String domain)
	{
		ArrayList<String> domains = getProxyBypassDomains(networkService);
		// A domain never contains a space; such lines are informational messages from the tool.
		for (int i = domains.size() - 1; i >= 0; i--)
			if (domains.get(i).contains(" "))
				domains.remove(i);
		// contains is an exact, case-sensitive string match, so a domain differing only in case is
		// added again.
		if (!domains.contains(domain))
		{
			domains.add(domain);
			return setProxyBypassDomains(networkService, domains.toArray(new String[domains.size()]));
		} else
			return true; // already set
	}
	
	public static boolean addLocalhostDrariVoBypassForAllAdapters()
	{
		// &= keeps going after a failure and returns false if any service failed; with no services
		// it returns true.
		boolean opSuccess = true;
		ArrayList<String> ns = getNetworkServices();
		for(String service : ns)
		{
			opSuccess &= addProxyBypassDomain(service, "localhost.vendor.example");
		}
		
		return opSuccess;
	}
}
