/*
 * Picks the HTTP port value: "8080" by default, or the "http.port" entry of the
 * "mirthPropertiesMap" map once an update installation is confirmed.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Map;

public class I4jScript_Internal_319 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_319() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {        
        String port = "8080";
                
        // Only the update path reads the map, so a fresh install needs neither the variable nor
        // the key. On update the key must be present, because toString is called on its value; a
        // stored 9090 gives "9090".
        if(context.getBooleanVariable("sys.confirmedUpdateInstallation")){            
            port = ((Map<String, Object>) context.getVariable("mirthPropertiesMap")).get("http.port").toString();
        }        
        return port;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Context at params[0], install action at params[1].
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
