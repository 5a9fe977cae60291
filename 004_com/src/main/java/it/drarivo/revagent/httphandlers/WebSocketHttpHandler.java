/*
 * Keeps a registry of WebSocket event listeners and wraps each incoming HTTP exchange in a
 * WebSocketExchange. The new exchange gets a copy of every listener registered at that moment and
 * runs the session before the HTTP exchange is closed. The fire methods call the matching callback
 * on each registered listener in registration order. Every read of the list goes through a locked
 * clone, so listeners can be added or removed, even from inside a callback, without disturbing an
 * iteration already running.
 */
package it.drarivo.revagent.httphandlers;

import com.sun.net.httpserver.HttpExchange;

import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;

public class WebSocketHttpHandler extends BasicHttpHandler
{
	/**
	 * Guarded by its own monitor; every access in this class goes through a synchronized block on
	 * it.
	 */
	protected final ArrayList<WebSocketEventsListener> wsEventsListeners = new ArrayList<WebSocketEventsListener>();
	
	public void addWSEventsListener(WebSocketEventsListener newListener) 
	{
		synchronized(wsEventsListeners)
		{
			wsEventsListeners.add(newListener);
		}
	}

	public void removeWSEventsListener(WebSocketEventsListener listenerToRemove) 
	{
		synchronized(wsEventsListeners)
		{
			wsEventsListeners.remove(listenerToRemove);
		}
	}

	public void removeAllWSEventsListeners() 
	{
		synchronized(wsEventsListeners)
		{
			wsEventsListeners.clear();
		}
	}
	
	protected ArrayList<WebSocketEventsListener> getWSEventsListenersSnapshot()
	{
		ArrayList<WebSocketEventsListener> listSnapshot;
		
		synchronized(wsEventsListeners)
		{
			// clone makes a shallow copy: the listener objects are shared and only the list is
			// new.
			listSnapshot = (ArrayList<WebSocketEventsListener>)wsEventsListeners.clone();
		}
		
		return listSnapshot;
	}
	
	public void fireOnMessage(WebSocketExchange exchange, WebSocketFrame frameReceived)
	{
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		
		for(int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); ++i)
		{
			// If a listener throws, the exception leaves this loop, and listeners after it in the
			// list are not called for this event.
			listenersSnapshot.get(i).onMessage(exchange, frameReceived);
		}
	}

	public void fireOnOpen(WebSocketExchange exchange)
	{
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		
		for(int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); ++i)
		{
			listenersSnapshot.get(i).onOpen(exchange);
		}
	}
	
	public void fireOnClose(WebSocketExchange exchange)
	{
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		
		for(int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); ++i)
		{
			listenersSnapshot.get(i).onClose(exchange);
		}
	}
	
	public void fireOnError(WebSocketExchange exchange)
	{
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		
		for(int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); ++i)
		{
			listenersSnapshot.get(i).onError(exchange);
		}
	}
	
	protected void addAllListenersToWSExchange(WebSocketExchange wsExchange)
	{
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		
		for(int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); ++i)
		{
			wsExchange.addWSEventsListener(listenersSnapshot.get(i));
		}
	}
	
	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			// Listeners are copied only once, before manageExchange, so ones registered on this
			// handler later are not passed to this exchange here.
			WebSocketExchange wsExchange = new WebSocketExchange(exchange);
			
			// adds the WebSocket events listeners 
			addAllListenersToWSExchange(wsExchange);
			  
			// starts managing the WebSocket exchange
			wsExchange.manageExchange();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// Runs whether manageExchange returns or throws, so the HTTP exchange is closed after
			// each handled request.
			exchange.close();
		}
	}
}
