package org.jalvirix.utils.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLEncode {
    /** UTF-8 percent-encoding that leaves RFC 2396's unreserved marks as they are and writes a space as %20. */
    public static String encodeRFC2396(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
    }
}
