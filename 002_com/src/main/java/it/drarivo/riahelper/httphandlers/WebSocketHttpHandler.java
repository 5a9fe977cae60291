/*
 * Keeps a list of WebSocket event listeners and, for each incoming HTTP exchange, wraps it in a
 * WebSocketExchange, copies the current listeners onto it and hands control to its manageExchange
 * method. Every access to the list synchronizes on the list object itself. The fire methods and
 * the copy step iterate over a clone taken under that lock, so listeners can be added or removed
 * while events are being dispatched without disturbing a loop already running. An exchange
 * receives only the listeners registered at the moment it starts.
 */
package it.drarivo.riahelper.httphandlers;

import it.drarivo.revagent.httphandlers.BasicHttpHandler;

import com.sun.net.httpserver.HttpExchange;

import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;

public class WebSocketHttpHandler extends BasicHttpHandler
{
    //
    // WebSocket Event
    //

    protected final ArrayList<WebSocketEventsListener> wsEventsListeners = new ArrayList<WebSocketEventsListener>();

    //
    // Adding/removing listeners
    //

    public void addWSEventsListener(WebSocketEventsListener newListener)
    {
        // The list doubles as its own lock, since ArrayList does no locking of its own and
        // listeners may be added from other threads.
        synchronized(wsEventsListeners)
        {
            wsEventsListeners.add(newListener);
        }
    }

    public void removeWSEventsListener(WebSocketEventsListener listenerToRemove)
    {
        synchronized(wsEventsListeners)
        {
            // Only the first equal entry is removed, so a listener added twice stays registered
            // once.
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

    //
    // Event firing methods
    //

    protected ArrayList<WebSocketEventsListener> getWSEventsListenersSnapshot()
    {
        ArrayList<WebSocketEventsListener> listSnapshot = null;
        synchronized(wsEventsListeners)
        {
            // The clone is shallow: it copies the list but shares the listener objects. The cast
            // is unchecked because clone returns Object.
            listSnapshot = (ArrayList<WebSocketEventsListener>) wsEventsListeners.clone();
        }
        return listSnapshot;
    }

    public void fireOnMessage(WebSocketExchange exchange, WebSocketFrame frameReceived)
    {
        ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
        for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++)
        {
            // Listeners are called in registration order on the calling thread. An exception
            // thrown by one skips the rest and reaches the caller.
            listenersSnapshot.get(i).onMessage(exchange, frameReceived);
        }
    }

    public void fireOnOpen(WebSocketExchange exchange)
    {
        ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
        for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++)
        {
            listenersSnapshot.get(i).onOpen(exchange);
        }
    }

    public void fireOnClose(WebSocketExchange exchange)
    {
        ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
        for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++)
        {
            listenersSnapshot.get(i).onClose(exchange);
        }
    }

    public void fireOnError(WebSocketExchange exchange)
    {
        ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
        for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++)
        {
            listenersSnapshot.get(i).onError(exchange);
        }
    }

    //
    // internal methods
    //

    protected void addAllListenersToWSExchange(WebSocketExchange wsExchange)
    {
        ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
        for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++)
        {
            wsExchange.addWSEventsListener(listenersSnapshot.get(i));
        }
    }

    //
    // BasicHttpHandler Interface
    //

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        try {
            WebSocketExchange wsExchange = new WebSocketExchange(exchange);
            addAllListenersToWSExchange(wsExchange);
            // The underlying HTTP exchange is closed only after manageExchange returns or throws.
            wsExchange.manageExchange();
            exchange.close();
        }
        catch (Exception ex) {
            // Exceptions from building or managing the WebSocket exchange are printed and not
            // rethrown. The exchange is still closed here.
            ex.printStackTrace();
            exchange.close();
        }
    }

}
