/*
 * Stores in the configured variable how many nodes a JSONPath expression matches in a JSON file.
 */
package com.install4j.extensions.json;

import com.install4j.api.context.Context;
import com.install4j.extensions.shadow.com.jayway.jsonpath.Configuration;
import com.install4j.extensions.shadow.com.jayway.jsonpath.Option;

import java.util.List;
import java.util.Map;

public class CountJsonPathAction extends AbstractJsonReadAction {

    @Override
    protected Configuration adjustConfiguration(Configuration configuration) {
        // With ALWAYS_RETURN_LIST even a definite path yields a list. The size of that list is
        // then the number of matches, for example 3 for a path that hits three array elements.
        return super.adjustConfiguration(configuration).addOptions(Option.ALWAYS_RETURN_LIST);
    }

    @Override
    protected boolean handleResult(Object result, Context context) {
        context.setVariable(getVariableName(), getCount(result));
        return true;
    }

    /**
     * Falls back to the size of a map, or to 1 for a single scalar, for any result that is not a
     * list.
     */
    private Object getCount(Object result) {
        if (result instanceof List) {
            return ((List<?>) result).size();
        } else if (result instanceof Map) {
            return ((Map<?,?>)result).size();
        } else {
            return 1;
        }
    }
}
