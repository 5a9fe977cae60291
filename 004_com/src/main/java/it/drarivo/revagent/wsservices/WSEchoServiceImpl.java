/*
 * Echo listener for a WebSocket server that prints lifecycle events to standard output and answers
 * each text frame by sending a copy of it back on the same exchange.
 */
package it.drarivo.revagent.wsservices;

import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

/**
 * 
 * Echo service: sends received text frames back, unmasked.
 * 
 */
public class WSEchoServiceImpl implements WebSocketEventsListener {

	public WSEchoServiceImpl() {
	}

	public void onOpen(WebSocketExchange exchange) {
		System.out.println("*** Exchange[" + exchange.getExchangeId() + "] - onOpen()");
	}

	public void onClose(WebSocketExchange exchange) {
		System.out.println("*** Exchange[" + exchange.getExchangeId() + "] - onClose()");
	}

	public void onError(WebSocketExchange exchange) {
		System.out.println("*** Exchange[" + exchange.getExchangeId() + "] - onError()");
	}

	public void onMessage(WebSocketExchange exchange, WebSocketFrame wsFrame) {
		System.out.println("*** Exchange[" + exchange.getExchangeId() + "] - onMessage()");

		// Opcode 0x01 is a text frame under RFC 6455, so binary and control frames get no reply.
		if(wsFrame.getOpcode() == 0x01) {
			WebSocketFrame echoFrame = (WebSocketFrame)wsFrame.clone();
			// RFC 6455 forbids masking on server-to-client frames, so the flag is cleared on the
			// copy of the client's masked frame.
			echoFrame.setMasked(false);
			exchange.sendFrameAsync(echoFrame);
		}
	}
}
