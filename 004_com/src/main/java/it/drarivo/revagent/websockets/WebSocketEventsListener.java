package it.drarivo.revagent.websockets;

public interface WebSocketEventsListener {

	public void onOpen(WebSocketExchange exchange);
	public void onClose(WebSocketExchange exchange);
	public void onError(WebSocketExchange exchange);
	public void onMessage(WebSocketExchange exchange, WebSocketFrame frameReceived);
}
