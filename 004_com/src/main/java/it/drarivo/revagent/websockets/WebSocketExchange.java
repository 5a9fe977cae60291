package it.drarivo.revagent.websockets;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import it.drarivo.revagent.util.Base64;
import it.drarivo.revagent.util.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public class WebSocketExchange {

	protected final static String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
	protected static long lastExchangeId = 0;
	protected final static Object exchangeIdSync = new Object();
	
	protected long exchangeId;
	protected HttpExchange httpExchange;
	protected InputStream wsInputStream;
	protected OutputStream wsOutputStream;
	protected String webSocketAccept = "";
	protected WSReceiver receiver;
	protected WSSender sender;
	protected WSReceiverNotifier receiverNotifier;
	
	protected boolean exchangeFinished = false;
	protected final Object exchangeFinishedSync = new Object();
	
	protected final LinkedBlockingDeque<WebSocketFrame> framesReceived = new LinkedBlockingDeque<WebSocketFrame>();
	protected final LinkedBlockingDeque<WebSocketFrame> framesToSend = new LinkedBlockingDeque<WebSocketFrame>();
	
	protected final ArrayList<WebSocketEventsListener> wsEventsListeners = new ArrayList<WebSocketEventsListener>();
	
	public WebSocketExchange(HttpExchange httpExchange) {
		this.httpExchange = httpExchange;
		synchronized(exchangeIdSync) {
			exchangeId = lastExchangeId++;
		}
	}
	
	public long getExchangeId() { return exchangeId; }
	
	public void addWSEventsListener(WebSocketEventsListener newListener) {
		synchronized(wsEventsListeners) {
			wsEventsListeners.add(newListener);
		}
	}
	
	public void removeWSEventsListener(WebSocketEventsListener listenerToRemove) {
		synchronized(wsEventsListeners) {
			wsEventsListeners.remove(listenerToRemove);
		}
	}

	public void removeAllWSEventsListeners() {
		synchronized(wsEventsListeners) {
			wsEventsListeners.clear();
		}
	}
	
	protected ArrayList<WebSocketEventsListener> getWSEventsListenersSnapshot() {
		ArrayList<WebSocketEventsListener> listSnapshot;
		synchronized(wsEventsListeners) {
			listSnapshot = (ArrayList<WebSocketEventsListener>)wsEventsListeners.clone();
		}
		return listSnapshot;
	}
	
	protected void fireOnMessage(WebSocketFrame frameReceived) {
		manageStandardMessages(frameReceived);
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++) {
			listenersSnapshot.get(i).onMessage(this, frameReceived);
		}
	}

	protected void fireOnOpen() {
		ArrayList<WebSocketEventsListener> listenersSnapshot = 	getWSEventsListenersSnapshot();
		for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++) {
			listenersSnapshot.get(i).onOpen(this);
		}
	}
	
	protected void fireOnClose() {
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++) {
			listenersSnapshot.get(i).onClose(this);
		}
	}
	
	protected void fireOnError() {
		ArrayList<WebSocketEventsListener> listenersSnapshot = getWSEventsListenersSnapshot();
		for (int i = 0; listenersSnapshot != null && i < listenersSnapshot.size(); i++) {
			listenersSnapshot.get(i).onError(this);
		}
	}
	
	private void initStreams() {
		try {
			
			Class<?> httpExchangeImplClass; 
			Logger.logMessage("DEBUG: httpExchangeImplClass: " + this.httpExchange.getClass());
			if (this.httpExchange.getClass() == Class.forName("sun.net.httpserver.HttpsExchangeImpl"))
				httpExchangeImplClass = Class.forName("sun.net.httpserver.HttpsExchangeImpl");
			else
				httpExchangeImplClass = Class.forName("sun.net.httpserver.HttpExchangeImpl");				

			Field implField = httpExchangeImplClass.getDeclaredField("impl");
			implField.setAccessible(true);
			Object impl = implField.get(this.httpExchange);
			
			Class<?> exchangeImplClass = Class.forName("sun.net.httpserver.ExchangeImpl");
			Logger.logMessage("DEBUG: exchangeImplClass: " + exchangeImplClass);
			Field rosField = exchangeImplClass.getDeclaredField("ros");
			rosField.setAccessible(true);
			Object rosObject = rosField.get(impl);
			Field risField = exchangeImplClass.getDeclaredField("ris");
			risField.setAccessible(true);
			Object risObject = risField.get(impl);

			this.wsOutputStream = new BufferedOutputStream((OutputStream)rosObject);
			this.wsInputStream = (InputStream)risObject;
		}
		catch(Exception ex) {
			Logger.logError("Exception during initialization of streams in WebSocketExchange: " + ex.toString());
			ex.printStackTrace();
		}
		
	}

	private void initWebSocketAccept() {
		Headers requestHeaders = this.httpExchange.getRequestHeaders();
		String secWebsocketKey = requestHeaders.getFirst("sec-websocket-key");
		if (secWebsocketKey != null) {
			secWebsocketKey = secWebsocketKey.trim();
			secWebsocketKey = secWebsocketKey + GUID;
			MessageDigest md = null;
			try {
				md = MessageDigest.getInstance("SHA1");
				byte[] digest = md.digest(secWebsocketKey.getBytes("us-ascii"));
				this.webSocketAccept = Base64.encodeBytes(digest);
			} 
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public void sendWebSocketResponseHeaders() throws IOException {
		String str = "HTTP/1.1 101 Switching Protocols\r\n";
		this.wsOutputStream.write(str.getBytes());
		str = "Upgrade: websocket\r\n";
		this.wsOutputStream.write(str.getBytes());
		str = "Connection: Upgrade\r\n";
		this.wsOutputStream.write(str.getBytes());
		str = "Sec-WebSocket-Accept: " + this.webSocketAccept + "\r\n";
		this.wsOutputStream.write(str.getBytes());
		str = "\r\n";
		this.wsOutputStream.write(str.getBytes());
		this.wsOutputStream.flush();
	}
	
	protected void startThreads() {
		this.receiver = new WSReceiver();
		this.receiver.startThread();
		this.sender = new WSSender();
		this.sender.startThread();
		this.receiverNotifier = new WSReceiverNotifier();
		this.receiverNotifier.startThread();
	}
	
	/*
	 * Waits until exchange completed.
	 */
	protected void waitForExchangeFinish() {
		while (!this.exchangeFinished && !Thread.currentThread().isInterrupted()) {
			synchronized(this.exchangeFinishedSync) {
				try {
					this.exchangeFinishedSync.wait(1000);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	protected void finishExchange() {
		synchronized(this.exchangeFinishedSync) {
			this.exchangeFinished = true;
			if (this.receiver != null)
				this.receiver.getExecutorThread().interrupt();
			if (this.sender != null)
				this.sender.getExecutorThread().interrupt();
			if (this.receiverNotifier != null)
				this.receiverNotifier.getExecutorThread().interrupt();
			this.exchangeFinishedSync.notifyAll();
		}
		
	}
	
	public void manageExchange() throws IOException {
		
		this.exchangeFinished = false;
		
		this.initStreams();
		this.initWebSocketAccept();
		
		this.fireOnOpen();

		this.sendWebSocketResponseHeaders();
		
		this.startThreads();
		this.waitForExchangeFinish();
		
		this.fireOnClose();
		
	}
	
	public void sendFrameAsync(WebSocketFrame frameToSend) {
		framesToSend.addLast(frameToSend);
	}
	
	/*
	 * This is called for each received message
	 * It handles the standard messages (CONNECTION CLOSE, PING)
	 */
	protected boolean manageStandardMessages(WebSocketFrame frameReceived) {
		boolean managed = false;
		switch(frameReceived.getOpcode()) { // Managed case for standard message ...
		case WebSocketFrame.OP_CONNECTION_CLOSE:
			Logger.logMessage("WebSocketExchange [" + this.getExchangeId() + "] connection close received");
			this.finishExchange();
			managed = true;
			break;
			
		case WebSocketFrame.OP_PING:
			Logger.logMessage("WebSocketExchange [" + this.getExchangeId() + "] PING received, answer PONG");
			WebSocketFrame pongMsg = new WebSocketFrame();
			pongMsg.setMasked(false);
			pongMsg.setOpcode(WebSocketFrame.OP_PONG);
			pongMsg.setData(frameReceived.getData());
			this.sendFrameAsync(pongMsg);
			managed = true;
			break;			
		}

		return managed;
	}

	
	/*
	 *  Sending frames from framesToSend:
	 */
	private class WSSender implements Runnable {
		private Thread executorThread;
		
		public void startThread() {
			this.executorThread = new Thread(this, "WSSenderThread");
			this.executorThread.setPriority(Thread.NORM_PRIORITY);
			this.executorThread.start();
		}
		
		public Thread getExecutorThread() { return this.executorThread; }

		@Override
		public void run() {
			while(!Thread.currentThread().isInterrupted() && !exchangeFinished) { // loop exit condition set in finishExchange()
				try {
					WebSocketFrame frameToSend = framesToSend.takeFirst(); // blocks if empty
					if (frameToSend != null) {
						frameToSend.writeToStream(wsOutputStream, WebSocketExchange.this);
						wsOutputStream.flush();
					}
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}
			System.out.println("WSSender exited.");
		}
		
	}

	/*
	 *  Reading frames from the input stream, but no notify to listeners here.
	 */
	private class WSReceiver implements Runnable {
		private Thread executorThread;
		
		public void startThread() {
			this.executorThread = new Thread(this, "WSReceiverThread");
			this.executorThread.setPriority(Thread.NORM_PRIORITY);
			this.executorThread.start();
		}
		
		public Thread getExecutorThread() { return this.executorThread; }

		@Override
		public void run() {
			while(!Thread.currentThread().isInterrupted() && !exchangeFinished) { // loop termination condition set in finishExchange() ...
				try {
					
					WebSocketFrame frameReceived = new WebSocketFrame();
					
					if (frameReceived.readFromStream(wsInputStream, WebSocketExchange.this)) {
						
						// NOTICE: Here we should understand if we received a full message (or a part of a message)
						// actually, with this algorithm, we choose to handle frames as full messages
						
						framesReceived.addLast(frameReceived);// this releases the receiverNotifier ...
					}
					else {
						Logger.logError("Failed to read WebSocketFrame. Terminating exchange...");
						finishExchange();
					}
				}
				catch(IOException ioEx) {
					ioEx.printStackTrace(); // exit loop
					finishExchange();
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}

			System.out.println("WSReceiver exited.");
		}
	}

	/*
	 *  Notifying listeners with received messages.
	 */
	private class WSReceiverNotifier implements Runnable {
		private Thread executorThread;
		
		public void startThread() {
			this.executorThread = new Thread(this, "WSReceiverNotifierThread");
			this.executorThread.setPriority(Thread.NORM_PRIORITY);
			this.executorThread.start();
		}
		
		public Thread getExecutorThread() { return this.executorThread; }

		@Override
		public void run() {
			while(!Thread.currentThread().isInterrupted() && !exchangeFinished) { // loop termination condition set in finishExchange() ...
				try {
					WebSocketFrame frameReceived = framesReceived.takeFirst(); // blocks if empty
					fireOnMessage(frameReceived);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}
			System.out.println("WSReceiverNotifier exited.");
		}
	}
	
	
	
}
