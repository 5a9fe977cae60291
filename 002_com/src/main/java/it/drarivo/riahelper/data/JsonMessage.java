package it.drarivo.riahelper.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic JSON message object.
 *
 */

public class JsonMessage
{
	//Attributes:
	private String msgType = "";
	private Map<String, Object> dataMap = new HashMap<String, Object>();
	
	//Getters:
	public String getMsgType( )
	{
		return msgType;
	}
	public Map<String, Object> getDataMap( )
	{
		return dataMap;
	}
	
	//Setters:
	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}
	public void setDataMap(Map<String, Object> dataMap)
	{
		this.dataMap = dataMap;
	}
	
	//Other:
	public static JsonMessage fromJson( String jsonStr )
	throws JsonSyntaxException
	{
		JsonMessage retWSJsonMsg = null;
		
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson customGson = gsonBuilder.disableHtmlEscaping().create(); //Create the object mapper

		// Malformed text throws JsonSyntaxException, and null or empty input yields null. Keys
		// missing from the JSON keep the field initializers. Gson turns untyped JSON numbers in
		// dataMap into Double, so {"n":5} reads back as 5.0.
		retWSJsonMsg = customGson.fromJson( jsonStr, JsonMessage.class );

		return retWSJsonMsg;
	}
	
	public String toJson( )
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson customGson = gsonBuilder.disableHtmlEscaping().create(); //Create the object mapper
		return customGson.toJson(this);
	}
	
}
