/*
 * Handles WebSocket events for a local helper application: it logs lifecycle events and, for text
 * frames, parses the payload as a JsonMessage and dispatches on its message type to one of four
 * handlers. Each handler calls switchToBusyIconTemp on the RIAHelper singleton, builds a data map
 * and sends it back on the same exchange as an unmasked text frame whose type is the matching
 * "_RSP" constant. The Java-info and JNLP-launch handlers also read the server settings held by
 * that singleton. Unknown message types get no reply, and any failure during parsing or handling
 * is logged without a reply.
 */
package it.drarivo.riahelper.wsservices;

import it.drarivo.riahelper.RIAHelper;
import it.drarivo.riahelper.data.JsonMessage;
import it.drarivo.riahelper.util.ClientUtil;
import it.drarivo.riahelper.util.Logger;
import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

import java.util.HashMap;
import java.util.Map;

/**
 * The RIAHelper plugin configured component used by server applications
 *  to detect the correct Java execution command and to launch jnlp application/applets.
 *   
 *
 */
public class WSRIAHelperServiceImpl implements WebSocketEventsListener {

    /**
     * Request and response type pairs: the incoming type is matched with equals against the "_RQ"
     * value, and the reply always carries the paired "_RSP" value.
     */
    public static final String MSG_GETAPPINFO_RQ = "MSG_GETAPPINFO_RQ";
    public static final String MSG_GETAPPINFO_RSP = "MSG_GETAPPINFO_RSP";
    
    public static final String MSG_GETJAVAINFO_RQ = "MSG_GETJAVAINFO_RQ";
    public static final String MSG_GETJAVAINFO_RSP = "MSG_GETJAVAINFO_RSP";

    public static final String MSG_GETOSINFO_RQ = "MSG_GETOSINFO_RQ";
    public static final String MSG_GETOSINFO_RSP = "MSG_GETOSINFO_RSP";

    public static final String MSG_LAUNCHJNLP_RQ = "MSG_LAUNCHJNLP_RQ";
    public static final String MSG_LAUNCHJNLP_RSP = "MSG_LAUNCHJNLP_RSP";

    public WSRIAHelperServiceImpl() {
    }

    @Override
    public void onOpen(WebSocketExchange exchange) {
        Logger.logMessage("WebSocketExchange ["+exchange.getExchangeId()+"] - onOpen()");
    }

    @Override
    public void onClose(WebSocketExchange exchange) {
        Logger.logMessage("WebSocketExchange ["+exchange.getExchangeId()+"] - onClose()");
    }

    @Override
    public void onError(WebSocketExchange exchange) {
        Logger.logMessage("WebSocketExchange ["+exchange.getExchangeId()+"] - onError()");
    }

    @Override
    public void onMessage(WebSocketExchange exchange, WebSocketFrame wsFrame) {
        Logger.logMessage("WebSocketExchange ["+exchange.getExchangeId()+"] - onMessage(), opCode: "+wsFrame.getOpcode());
        
        //Only text frames (opcode 1) carry JSON messages
        if (wsFrame.getOpcode() != 1) {
            // Ping, binary and other non-text frames are ignored without a reply.
            return;
        }
        
        String msgText = wsFrame.getDataAsString();
        
        try {
            // A payload that cannot be parsed throws here and is handled by the catch below, so
            // the client gets no response.
            JsonMessage rqMsg = JsonMessage.fromJson(msgText);
            
            // If getMsgType returns null, this equals call throws a NullPointerException, which is
            // caught and logged. A type that matches none of the four branches falls through
            // silently.
            if (rqMsg.getMsgType().equals(MSG_GETAPPINFO_RQ)) {
                manageGetAppInfoRq(rqMsg, exchange);
            }
            else if (rqMsg.getMsgType().equals(MSG_GETOSINFO_RQ)) {
                manageGetOSInfoRq(rqMsg, exchange);
            }
            else if (rqMsg.getMsgType().equals(MSG_GETJAVAINFO_RQ)) {
                manageGetJavaInfoRq(rqMsg, exchange);
            }
            else if (rqMsg.getMsgType().equals(MSG_LAUNCHJNLP_RQ)) {
                manageLaunchJnlpRq(rqMsg, exchange);
            }
            
        }
        catch (Throwable ex) {
            // Catching Throwable also covers errors thrown inside a handler before it sends, so a
            // failed request produces only a stack trace and a log line and never a reply frame.
            ex.printStackTrace();
            Logger.logError("Exception while managing websocket message: "+ex.toString()+" ["+ex.getMessage()+"]");
        }
        
    }

    protected void manageGetAppInfoRq(JsonMessage rqMsg, WebSocketExchange exchange) {
        Map<String, Object> rspDataMap;
        JsonMessage rspMsg;
        WebSocketFrame rspFrame;
        
        Logger.logMessage("MSG_GETAPPINFO_RQ message received");
        
        RIAHelper.getInstance().switchToBusyIconTemp();

        
        //Create response message
        rspDataMap = new HashMap<>();

        rspMsg = new JsonMessage();
        rspMsg.setMsgType(MSG_GETAPPINFO_RSP);
        rspMsg.setDataMap(rspDataMap);
        
        // The reply reports a fixed status and fixed application identity values and does not
        // depend on the request data.
        rspDataMap.put("status", "OK");
        rspDataMap.put("appManufacturer", "DrariVo");
        rspDataMap.put("appShortName", "RIAHelper");
        rspDataMap.put("appVersion", "1.0.14");
        
        //Send response to server
        rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false); //BEWARE: server to client frames should not be masked!
        // sendFrameAsync only queues the frame, which is why the log below says "enqueued" rather
        // than "sent".
        exchange.sendFrameAsync(rspFrame);
        
        Logger.logMessage("MSG_GETAPPINFO_RSP message enqueued for sending");
    }
    
    protected void manageGetOSInfoRq(JsonMessage rqMsg, WebSocketExchange exchange) {
        Map<String, Object> rspDataMap;
        JsonMessage rspMsg;
        WebSocketFrame rspFrame;
        
        Logger.logMessage("MSG_GETOSINFO_RQ message received");
        
        RIAHelper.getInstance().switchToBusyIconTemp();
        
        // The map returned for the OS properties is reused as the response body, so it must accept
        // the extra "status" entry put into it.
        rspDataMap = ClientUtil.detectCurrentOSProps();
        rspDataMap.put("status", "OK");
        
        //Create response message
        rspMsg = new JsonMessage();
        rspMsg.setMsgType(MSG_GETOSINFO_RSP);
        rspMsg.setDataMap(rspDataMap);
        
        //Send response to server
        rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false); //BEWARE: server to client frames should not be masked!
        exchange.sendFrameAsync(rspFrame);
        
        Logger.logMessage("MSG_GETOSINFO_RSP message enqueued for sending");
    }
    
    protected void manageGetJavaInfoRq(JsonMessage rqMsg, WebSocketExchange exchange) {
        Map<String, Object> rspDataMap;
        JsonMessage rspMsg;
        WebSocketFrame rspFrame;
        
        Logger.logMessage("MSG_GETJAVAINFO_RQ message received");
        
        RIAHelper.getInstance().switchToBusyIconTemp();

        
        Logger.logMessage("Detecting current JRE props...");
        // An empty map is treated as failure to find a usable JRE with the current server
        // settings.
        rspDataMap = ClientUtil.getBestJREProps(RIAHelper.getInstance().getServerSettings());
        
        if (rspDataMap.isEmpty()) {
            Logger.logError("Failed to detect JRE props to use");
            
            //Create a KO response status
            rspDataMap.put("status", "KO");
            // Example: if no JRE is found, the reply holds status "KO" and this detail text,
            // followed by the OS entries merged below.
            rspDataMap.put("statusDetails", "Failed to detect existing Java");
        }
        else {
            Logger.logMessage("JRE props detected");

            //Remove directly execution command value info from response
            rspDataMap.remove("jreJavaCmd");
            // Both command entries are stripped before the map is sent; any other JRE properties
            // are passed through unchanged.
            rspDataMap.remove("jreJavaWSCmd");
    
            //Create an OK response status
            rspDataMap.put("status", "OK");

        }
        
        //Retrieve also OS props to apply when executing jnlp
        Logger.logMessage("Detecting current OS props...");
        HashMap<String, Object> osProps = ClientUtil.detectCurrentOSProps();
        
        // OS entries are merged last, so any key present in both maps ends up with the OS value.
        rspDataMap.putAll(osProps);
        
        Logger.logMessage("OS props detected.");
        
        //Create response message
        rspMsg = new JsonMessage();
        rspMsg.setMsgType(MSG_GETJAVAINFO_RSP);
        rspMsg.setDataMap(rspDataMap);
        
        //Send response to server
        rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false); //BEWARE: server to client frames should not be masked!
        exchange.sendFrameAsync(rspFrame);
        
        Logger.logMessage("MSG_GETJAVAINFO_RSP message enqueued for sending");
    }
    
    
    protected void manageLaunchJnlpRq(JsonMessage rqMsg, WebSocketExchange exchange) {
        Map<String, Object> rqDataMap;
        
        Map<String, Object> rspDataMap;
        JsonMessage rspMsg;
        WebSocketFrame rspFrame;
        
        rqDataMap = rqMsg.getDataMap();
        rspDataMap = new HashMap<String, Object>();
        
        // The casts throw ClassCastException if a value is not a String, which the catch in
        // onMessage logs. A missing key yields null, which is passed on to launchJnlp as is.
        String jnlpUrlStr = (String) rqDataMap.get("jnlpURL"); //JNLP url to launch
        String desktopShortcutName = (String) rqDataMap.get("shortcutName");
        String desktopShortcutExt = (String) rqDataMap.get("shortcutExt");
        
        Logger.logMessage("MSG_LAUNCHJNLP_RQ message received [JNLP URL = "+jnlpUrlStr+"]");
        
        RIAHelper.getInstance().switchToBusyIconTemp();
        
        //---- launch the jnlp url
        ClientUtil.launchJnlp(RIAHelper.getInstance().getServerSettings(), jnlpUrlStr, 
                              rspDataMap, desktopShortcutName, desktopShortcutExt);
        
        
        //Send response to server
        rspMsg = new JsonMessage();
        // Unlike the other handlers, no status entry is added here: the reply carries whatever
        // entries launchJnlp put into rspDataMap, and it is an empty map if it put none.
        rspMsg.setMsgType(MSG_LAUNCHJNLP_RSP);
        rspMsg.setDataMap(rspDataMap);
        
        // The second argument is false, as in the other handlers, so this server-to-client frame
        // is not masked.
        rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false);
        exchange.sendFrameAsync(rspFrame);
        
        Logger.logMessage("MSG_LAUNCHJNLP_RSP message enqueued for sending");
    }
    
    
    
}
