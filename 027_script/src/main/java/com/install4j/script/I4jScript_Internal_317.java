/*
 * Reads "license.key" from the map held in the context variable "mirthPropertiesMap" and returns
 * it as a String.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Map;

public class I4jScript_Internal_317 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_317() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {        
        // The context variable must hold a Map; the cast checks only the raw Map type, not its key
        // or value types.
        Object licenseKey = ((Map<String, Object>) context.getVariable("mirthPropertiesMap")).get("license.key");
        String result = "";
        
        // A missing or null entry yields the empty string instead of null, so the result is always
        // a String; any other value is turned into text with toString.
        if(licenseKey != null) {
        	result = licenseKey.toString();
        }        
        
        return result;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Positional arguments: context first, install action second.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
