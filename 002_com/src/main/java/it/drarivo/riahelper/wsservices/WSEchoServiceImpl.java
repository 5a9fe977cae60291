package it.drarivo.riahelper.wsservices;

import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

/**
 * WebSocket echo service implementation.
 * This service simply echoes back any websocket text message that is sent to it.
 *   
 *
 */
public class WSEchoServiceImpl implements WebSocketEventsListener {

    public WSEchoServiceImpl() {
    }

    @Override
    public void onOpen(WebSocketExchange exchange) {
        System.out.println("*** Exchange["+exchange.getExchangeId()+"] - onOpen()");
    }

    @Override
    public void onClose(WebSocketExchange exchange) {
        System.out.println("*** Exchange["+exchange.getExchangeId()+"] - onClose()");
    }

    @Override
    public void onError(WebSocketExchange exchange) {
        System.out.println("*** Exchange["+exchange.getExchangeId()+"] - onError()");
    }

    @Override
    public void onMessage(WebSocketExchange exchange, WebSocketFrame wsFrame) {
        System.out.println("*** Exchange["+exchange.getExchangeId()+"] - onMessage()");
        
        //Only text frames (opcode 1) are echoed
        if (wsFrame.getOpcode() != 1) {
            return;
        }
        
        //Just echoing the same frame back...
        WebSocketFrame echoFrame = (WebSocketFrame) wsFrame.clone();
        echoFrame.setMasked(false); //Server to client frames are always unmasked
        exchange.sendFrameAsync(echoFrame);
    }
    
    
}
