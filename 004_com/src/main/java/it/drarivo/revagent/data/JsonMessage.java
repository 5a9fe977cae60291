/*
 * Carries a message as a type string plus a string-keyed map of values, and converts it to and
 * from JSON with Gson, with HTML escaping turned off in both directions. The defaults are an empty
 * type and an empty HashMap. The getter hands out the live map, so callers that edit it change the
 * message itself.
 */
package it.drarivo.revagent.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * This class manages the JsonMessage
 *
 */
public class JsonMessage {

    // default values
    private String msgType = "";
    private Map<String, Object> dataMap = new HashMap<>();


    //----------------------------------------------------------------------------------------------
    //Getters
    //----------------------------------------------------------------------------------------------
    public String getMsgType() {
        return msgType;
    }
    
    public Map<String, Object> getDataMap() {
        return dataMap;
    }
    
    //----------------------------------------------------------------------------------------------
    //Setters
    //----------------------------------------------------------------------------------------------
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    
    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }
    
    
    //----------------------------------------------------------------------------------------------
    //methods for serializing and deserializing from and to JSON
    //----------------------------------------------------------------------------------------------
    public static JsonMessage fromJson(String jsonStr) throws JsonSyntaxException{
        JsonMessage retWSJsonMsg = null;

        // gson reader with HTML escaping disabled
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder
            .disableHtmlEscaping()
            .create();


        //use gson for deserializing
        retWSJsonMsg = customGson.fromJson(jsonStr, JsonMessage.class);
        return retWSJsonMsg;
    }

    public String toJson() {
        // gson writer with HTML escaping disabled
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder
            .disableHtmlEscaping()
            .create();

        // return serialized data
        return customGson.toJson(this);
    }

}
