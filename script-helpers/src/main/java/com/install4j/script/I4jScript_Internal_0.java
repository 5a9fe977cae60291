package com.install4j.script;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static helpers of the installers' custom code that scripts of 101, 105 and 106 call.
 */
public class I4jScript_Internal_0 {

    public static String stackTraceOf(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
