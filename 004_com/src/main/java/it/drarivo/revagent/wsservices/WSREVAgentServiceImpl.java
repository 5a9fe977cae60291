/*
 * Handles the agent's JSON request protocol over WebSocket. onMessage reads each text frame as a
 * JsonMessage and dispatches on its msgType to one handler. Every handler flashes the agent's busy
 * icon through the RemotEyeViewerAgent singleton, builds a data map, wraps it in a JsonMessage of
 * the matching response type and queues it as a text frame on the same exchange. Non-text frames
 * are only logged. Any Throwable from parsing or handling is caught and logged in onMessage, so
 * such a request gets no response.
 */
package it.drarivo.revagent.wsservices;

import it.drarivo.revagent.RemotEyeViewerAgent;
import it.drarivo.revagent.data.JsonMessage;
import it.drarivo.revagent.util.ClientUtil;
import it.drarivo.revagent.util.Logger;
import it.drarivo.revagent.websockets.WebSocketEventsListener;
import it.drarivo.revagent.websockets.WebSocketExchange;
import it.drarivo.revagent.websockets.WebSocketFrame;

import java.util.HashMap;
import java.util.Map;

public class WSREVAgentServiceImpl implements WebSocketEventsListener {

	/**
	 * Request types are matched against the incoming msgType, and each has a _RSP counterpart used
	 * as the type of the reply; MSG_UNKNOWN_RSP answers every unmatched type.
	 */
	public static final String MSG_GETOSINFO_RQ = "MSG_GETOSINFO_RQ";
	public static final String MSG_GETOSINFO_RSP = "MSG_GETOSINFO_RSP";
	public static final String MSG_GETAPPINFO_RQ = "MSG_GETAPPINFO_RQ";
	public static final String MSG_GETAPPINFO_RSP = "MSG_GETAPPINFO_RSP";
	public static final String MSG_LAUNCHJNLP_RQ = "MSG_LAUNCHJNLP_RQ";
	public static final String MSG_LAUNCHJNLP_RSP = "MSG_LAUNCHJNLP_RSP";
	public static final String MSG_UNKNOWN_RSP = "MSG_UNKNOWN_RSP";

	public WSREVAgentServiceImpl() {
	}

	public void onOpen(WebSocketExchange exchange) {
		Logger.logMessage("WebSocketExchange [" + exchange.getExchangeId() + "] - onOpen()");
	}

	public void onClose(WebSocketExchange exchange) {
		Logger.logMessage("WebSocketExchange [" + exchange.getExchangeId() + "] - onClose()");
	}

	public void onError(WebSocketExchange exchange) {
		Logger.logMessage("WebSocketExchange [" + exchange.getExchangeId() + "] - onError()");
	}

	public void onMessage(WebSocketExchange exchange, WebSocketFrame wsFrame) {
		// The opcode is logged for every frame, including the binary and control frames that are
		// otherwise ignored.
		Logger.logMessage("WebSocketExchange [" + exchange.getExchangeId() + "] - onMessage(), opCode: " + wsFrame.getOpcode());

		if(wsFrame.getOpcode() == 0x01) {
			String msgText = wsFrame.getDataAsString();
			try {
				JsonMessage rqMsg = JsonMessage.fromJson(msgText);
				// This calls equals on the received type, so a message with no type throws a
				// NullPointerException, which the catch below logs without replying.
				if(rqMsg.getMsgType().equals(MSG_GETAPPINFO_RQ)) {
					this.manageGetAppInfoRq(rqMsg, exchange);
				}
				else if(rqMsg.getMsgType().equals(MSG_GETOSINFO_RQ)) {
					this.manageGetOSInfoRq(rqMsg, exchange);
				}
				else if(rqMsg.getMsgType().equals(MSG_LAUNCHJNLP_RQ)) {
					this.manageLaunchJnlpRq(rqMsg, exchange);
				}
				else {
					this.manageUnknownMsgRq(rqMsg, exchange);
				}
			}
			catch(Throwable ex) {
				ex.printStackTrace();
				Logger.logError("Exception while managing websocket message: " + ex.toString() + " [" + ex.getMessage() + "]");
			}
		}
	}

	protected void manageUnknownMsgRq(JsonMessage rqMsg, WebSocketExchange exchange) {

		Logger.logError("Unknown message received [" + rqMsg.getMsgType() + "]");
		RemotEyeViewerAgent.getInstance().switchToBusyIconTemp();

		HashMap<String, Object> rspDataMap = new HashMap<String, Object>();
		JsonMessage rspMsg = new JsonMessage();
		rspMsg.setMsgType(MSG_UNKNOWN_RSP);
		rspMsg.setDataMap(rspDataMap);

		// Unknown types still get a reply with status KO, so a client waiting on its request is
		// answered rather than left without a response.
		rspDataMap.put("status", "KO");
		rspDataMap.put("statusDetails", "Message unknown, do not know how to handle");

		WebSocketFrame rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false);
		exchange.sendFrameAsync(rspFrame);
		Logger.logMessage(MSG_UNKNOWN_RSP + " message enqueued for sending");
	}

	protected void manageGetAppInfoRq(JsonMessage rqMsg, WebSocketExchange exchange) {

		Logger.logMessage(MSG_GETAPPINFO_RQ + " message received");
		RemotEyeViewerAgent.getInstance().switchToBusyIconTemp();

		HashMap<String, Object> rspDataMap = new HashMap<String, Object>();
		JsonMessage rspMsg = new JsonMessage();
		rspMsg.setMsgType(MSG_GETAPPINFO_RSP);
		rspMsg.setDataMap(rspDataMap);

		rspDataMap.put("status", "OK");
		rspDataMap.put("appManufacturer", "DrariVo");
		rspDataMap.put("appShortName", "REVAgent");
		rspDataMap.put("appVersion", "10.0.2");

		WebSocketFrame rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false);
		exchange.sendFrameAsync(rspFrame);
		Logger.logMessage(MSG_GETAPPINFO_RSP + " message enqueued for sending");
	}

	protected void manageGetOSInfoRq(JsonMessage rqMsg, WebSocketExchange exchange) {

		Logger.logMessage(MSG_GETOSINFO_RQ + " message received");
		RemotEyeViewerAgent.getInstance().switchToBusyIconTemp();

		HashMap<String, Object> rspDataMap = ClientUtil.detectCurrentOSProps();
		// This is put after detection, so any status key returned by detectCurrentOSProps is
		// overwritten with OK.
		rspDataMap.put("status", "OK");

		JsonMessage rspMsg = new JsonMessage();
		rspMsg.setMsgType(MSG_GETOSINFO_RSP);
		rspMsg.setDataMap(rspDataMap);

		WebSocketFrame rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false);
		exchange.sendFrameAsync(rspFrame);
		Logger.logMessage(MSG_GETOSINFO_RSP + " message enqueued for sending");
	}

	protected void manageLaunchJnlpRq(JsonMessage rqMsg, WebSocketExchange exchange) {

		Map<String, Object> rqDataMap = rqMsg.getDataMap();
		Map<String, Object> rspDataMap = new HashMap<String, Object>();

		// Missing keys yield null and are passed on to launchJnlp as null. A value that is not a
		// String throws ClassCastException, which ends in the onMessage catch with no reply.
		String jnlpUrlStr = (String)rqDataMap.get("jnlpURL");
		String desktopShortcutName = (String)rqDataMap.get("shortcutName");
		String desktopShortcutExt = (String)rqDataMap.get("shortcutExt");

		Logger.logMessage(MSG_LAUNCHJNLP_RQ + " message received [JNLP URL = " + jnlpUrlStr + "]");
		RemotEyeViewerAgent.getInstance().switchToBusyIconTemp();

		// rspDataMap is handed to launchJnlp and then sent unchanged as the response data, so the
		// status and any other reply fields are whatever launchJnlp leaves in it.
		ClientUtil.launchJnlp(
				RemotEyeViewerAgent.getInstance().getServerSettings(), 
				jnlpUrlStr, 
				rspDataMap, 
				desktopShortcutName, 
				desktopShortcutExt);

		JsonMessage rspMsg = new JsonMessage();
		rspMsg.setMsgType(MSG_LAUNCHJNLP_RSP);
		rspMsg.setDataMap(rspDataMap);

		WebSocketFrame rspFrame = WebSocketFrame.createFromString(rspMsg.toJson(), false);
		exchange.sendFrameAsync(rspFrame);
		Logger.logMessage(MSG_LAUNCHJNLP_RSP + " message enqueued for sending");
	}

}
