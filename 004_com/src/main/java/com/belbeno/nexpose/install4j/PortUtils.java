package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.belbeno.util.ExceptionUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Checks whether local ports are free and whether the update server can be reached, either
 * directly or through a proxy.
 */
public class PortUtils {
	
    /**
     * checkPort accepts 1025 through 65535. Port 1024 itself is excluded.
     */
    protected static final int MINRESERVEDPORT = 1024;
    protected static final int MAXRESERVEDPORT = 65535;

    private final IInstallerLogger m_logger;
    /**
     * Read timeout in milliseconds for the reachability probe.
     */
    private static final int SOCKET_TIMEOUT = 15000;
    /**
     * Upper bound on maxTries in getAvailableLocalPort. getPortIncrements enforces it.
     */
    private static final int MAX_INCREMENTS = 20;
	
	public PortUtils(IInstallerLogger logger) {
		if (logger == null) {
			throw new IllegalArgumentException("Logger cannot be null");
		}
		m_logger = logger;
	}
    
	/**
	 * Determines if a local port is available
	 * @param port The port to check
	 * @return true if the port is in the valid range and a server socket could be bound to it
	 */
	public boolean isLocalPortAvailable(int port) {

		//Only ports above 1024 and up to 65535 are allowed
		boolean portIsOk = checkPort(port);

		//If a server could be started on this port, then it must be available to use
		if (portIsOk) {
			// The socket is bound only to probe the port and is closed straight away. If closing
			// fails, the port is also reported as unavailable.
			ServerSocket sock = null;
			try {
				sock = new ServerSocket(port);
			} catch (BindException e) {
				portIsOk = false;
				m_logger.logInfo(PortUtils.class, "Port: " + port + " is in use.");
			} catch (IOException e) {
				portIsOk = false;
				m_logger.logInfo(PortUtils.class, "Error when accessing " + port);
			} finally {
				if (sock != null) {
					try {
						sock.close();
					} catch (IOException e) {
						portIsOk = false;
						m_logger.logInfo(PortUtils.class, "Error closing port: " + port);
						m_logger.logError(PortUtils.class, ExceptionUtils.getStackTraceAsString(e));
					}
				}
			}
		}
		return portIsOk;
	}
	
	/**
	 * Determines whether or not the update server can be reached through the given proxy.
	 * @param context Install4J runtime context. The context cannot be null!
	 * @param proxy The proxy to connect through. The value cannot be NULL.
	 * @return returns TRUE if the update server can be reached through the proxy.
	 */
	public static boolean isUpdateServerReachable(final Context context, final Proxy proxy) {
		
		//Validate the content argument
		if (context == null) {
			throw new IllegalArgumentException("The \"context\" argument must not be NULL.");
		}

		//Get the update URL from the Install4J compiler variables. The variable must exist!
		final String uri = context.getCompilerVariable("UPDATE_URL");
		if (uri == null) {
			throw new IllegalArgumentException("The compiler variable \"UPDATE_URL\" must not be NULL.");
		}
		
		try {
			//Create a URI for the update URL
			final URI updateURI = new URI("http://" + uri);
			
			//Convert the URI to a URL object
			final URL updateURL = new URL(updateURI.getScheme(), updateURI.getHost(), updateURI.getPort(), "");

			//Return TRUE if the update server can be reached through the given proxy
			return isUpdateServerReachable(updateURL, proxy);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Invalid argument: " + uri, e);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Invalid argument: " + uri, e);
		}

	}
	
	/**
	 * Determines whether or not the url can be reached.
	 * @param url URL of the server to reach.  The value cannot be NULL.
	 * @param proxy The proxy to connect through. The value cannot be NULL.
	 * @return returns TRUE only if the server answers with the Bad Request (400) response. Returns false if
	 * a connection cannot be made or any other response is received.
	 */
	public static boolean isUpdateServerReachable(final URL url, final Proxy proxy) {
		if (url == null) {
			throw new IllegalArgumentException("The \"url\" argument must not be NULL.");
		}
		if (proxy == null) {
			throw new IllegalArgumentException("The \"proxy\" argument must not be NULL.");
		}
		
		HttpURLConnection con = null;
		// Any IOException, including a read timeout, counts as unreachable. The connection is
		// disconnected in every case.
		try {

			//Open a connection
			con = (HttpURLConnection) url.openConnection(proxy);
			
			//Set the request method to GET
			con.setRequestMethod("GET");

			//Set the read timeout to 15 seconds
			con.setReadTimeout(SOCKET_TIMEOUT);
			
			//Connect to the URI
			con.connect();
			
			//The bare request to the update server is answered with Bad Request (400); only that
			//response counts as having reached the server.
			return con.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST;
		} catch (IOException e) {
			//If we cannot connect, then obviously the this method must return false
			return false;
		} finally {
			//Disconnect the link
			if (con != null) {
				con.disconnect();
			}
		}
	}
	
	/**
	 * Determines whether or not the update server can be reached.
	 * @param context Install4J runtime context.  The context cannot be null!
	 * @return returns TRUE if the file server can be reached through any of the available proxies.
	 */
	public static boolean isUpdateServerReachable(final Context context) {
		
		//Validate the content argument
		if (context == null) {
			throw new IllegalArgumentException("The \"context\" argument must not be NULL.");
		}

		//Get the update URI from the Install4J compiler variables. The variable must exist!
		final String uri = context.getCompilerVariable("UPDATE_URL");
		if (uri == null) {
			throw new IllegalArgumentException("The compiler variable \"UPDATE_URL\" must not be NULL.");
		}
		
		//Get the system properties so we can use the settings to retrieve the update code
		final Properties props = System.getProperties();
		
		//If there is a proxy, then assume that for now, it may not need to be set.
		if (props.containsKey("http.proxyHost")) {
			props.remove("http.proxyHost");
		}
		
		//Clear the proxy host variable until a working proxy is found
		context.setVariable("proxyHost", null);
		
		//If there is a proxy, then assume that for now, it may not need to be set
		if (props.containsKey("http.proxyPort")) {
			props.remove("http.proxyPort");
		}

		//Clear the proxy port variable as well
		context.setVariable("proxyPort", null);
		
		// proxyHost and proxyPort were cleared above, so they stay null unless a proxy below
		// reaches the server.
		try {
			//Create a URI for the update URL
			final URI updateURI = new URI("http://" + uri);
			
			//Convert the URI to a URL object
			final URL updateURL = new URL(updateURI.getScheme(), updateURI.getHost(), updateURI.getPort(), "");

			//Use the default system selector to retrieve the appropriate proxy information
			final ProxySelector def = ProxySelector.getDefault();

			//The selector may return NULL
			List<Proxy> proxyList = def.select(updateURI);
			
			//If the proxy list is NULL, then instantiate it
			if (proxyList == null) {
				proxyList = new ArrayList<Proxy>(1);
			}
			
			//Check whether NO_PROXY is already in the list so it is not added twice.
			boolean covered = false;
			for (Proxy proxy : proxyList) {
				if (proxy.equals(Proxy.NO_PROXY)) {
					covered = true;
					break;
				}
			}
			
			//If the NO_PROXY (i.e. default) is not covered, then add it to the end of the list.
			if (!covered) {
				// NO_PROXY goes last, so the selector's proxies are tried before a direct
				// connection.
				proxyList.add(Proxy.NO_PROXY);
			}
			
			for (Proxy proxy : proxyList) {
				if (isUpdateServerReachable(updateURL, proxy)) {
					//The first proxy that reaches the server is saved to the system properties
					//and the Context variables.
					
					//Get the socket address (only if it exists)
					SocketAddress socAdd = proxy.address();
					// A direct connection has no address, so nothing is recorded for it and the
					// cleared values stay null.
					if (socAdd != null) {
						//Cast the base socket address into a type specific to Java IP networking
						InetSocketAddress inetSocAdd = (InetSocketAddress) socAdd;
	
						//Get the IP address
						InetAddress inetAdd = inetSocAdd.getAddress();
						
						//Get the host name
						String hostname = inetSocAdd.getHostName();
						
						// The resolved address is preferred over the host name when both are
						// present.
						if (inetAdd != null) {
							props.setProperty("http.proxyHost", inetAdd.getHostAddress());
							context.setVariable("proxyHost", inetAdd.getHostAddress());
						} else if (hostname != null){	
							props.setProperty("http.proxyHost", hostname);
							context.setVariable("proxyHost", hostname);	
						} else {
							throw new RuntimeException("InetAddress is NULL and HostName is NULL.");
						}
						
						//Need a the string value of the port
						String port = Integer.toString(inetSocAdd.getPort());
	
						//Assign the port
						props.setProperty("http.proxyPort", port);
						context.setVariable("proxyPort", port);
						
					}
					
					//Return TRUE if the update server can be reached.
					return true;
				}
			}
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Invalid argument: " + uri, e);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Invalid argument: " + uri, e);
		}
	
		// Reached only when no proxy, including the direct connection, got the expected response.
		return false;
		
	}
	
	/**
	 * Finds an available port for use.
	 * @param startPort The first port that should be used.
	 * @param maxTries The maximum number of ports to attempt.
	 * @return Returns an available port, if one was available in the range, otherwise -1.
	 */
	public int getAvailableLocalPort(int startPort, int maxTries) {
		
		//The port is not in the valid range
		if (!checkPort(startPort)) {
			throw new IllegalArgumentException("Invalid port number.");
		}

		//Cannot have a negative retry count
		if (maxTries < 1) {
			// maxTries above 20 is rejected by getPortIncrements.
			throw new IllegalArgumentException("Max tries must be at least 1.");
		}
		
		//Add each offset of the increment series to the port and try the result.
		for (Integer io : getPortIncrements(maxTries)) {
			// Offsets are added cumulatively. For example, startPort 3780 with maxTries 5 tries
			// 3780, 3781, 3783, 3786 and 3791. A port pushed past 65535 fails checkPort and is
			// simply skipped.
			startPort += io;
			if (isLocalPortAvailable(startPort)) {
				return startPort;
			}
		}
		
		// -1 when every candidate port was taken or out of range.
		return -1;
	}
	
	/**
	 * Returns an iterable series of ports that can be used for options
	 * @param increments the number of port offsets to return.
	 * @return an Iterable offset for port numbers to try.
	 */
	private Set<Integer> getPortIncrements(final int increments) {
		
		//It is not reasonable to have tested more than 20 increments
		if (increments > MAX_INCREMENTS) {
			throw new IllegalArgumentException("The maximum number of increments is " + MAX_INCREMENTS);
		}
		
		//Use a linked hash set to maintain the order
		Set<Integer> ports = new LinkedHashSet<Integer>(increments);
		
		//Arbitrarily set index and increment size
		int index = 0;
		int incrementSize = 1;

		// The series runs 0, 1, 1, 2, 3, 5, 8. The set drops the repeated 1, so the loop keeps
		// going until it holds the requested number of distinct offsets; for example, 5 gives 0,
		// 1, 2, 3, 5.
		while (ports.size() < increments) {
			
			//Add the index to the set
			ports.add(index);
			
			//Increment the index size
			index += incrementSize;
			
			//The next increment is the previous index, so the indexes follow the Fibonacci series.
			incrementSize = index - incrementSize;
		}
		
		return ports;
	}
	
	private boolean checkPort(int portNumber) {
		// Exclusive of 1024, inclusive of 65535.
		return  (portNumber > MINRESERVEDPORT && portNumber <= MAXRESERVEDPORT);
	}
}
