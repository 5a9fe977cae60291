package com.install4j.extensions.json;

import com.install4j.api.context.Context;
import com.install4j.runtime.installer.helper.Logger;

public class ReadJsonPathAction extends AbstractJsonReadAction {

    @Override
    protected boolean handleResult(Object result, Context context) {
        // A null result means the read found nothing. The variable is left unset and the action
        // fails.
        if (result == null) {
            Logger.getInstance().log(this, "No nodes found for JSONPath " + getJsonPath(), false);
            return false;
        }
        context.setVariable(getVariableName(), result);
        return true;
    }
}
