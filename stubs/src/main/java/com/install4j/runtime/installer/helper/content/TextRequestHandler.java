// Stand-in for the installer runtime's TextRequestHandler (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper.content;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.zip.GZIPInputStream;

/**
 * Fetches a text over HTTP with java.net. The mode (how proxy questions are asked: 1 in a window,
 * 3 on the console) does not matter here, since no proxy is asked for.
 */
public class TextRequestHandler implements AutoCloseable {
    private final int mode;
    private String lastUrl;

    public TextRequestHandler(int mode) {
        this.mode = mode;
    }

    /** The URL of the last request, after redirects. */
    public String getLastUrl() {
        return lastUrl;
    }

    public Result connect(String url, Consumer<HttpConnection> configurer) throws IOException {
        lastUrl = url;
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        if (configurer != null) {
            configurer.accept(new HttpConnection(connection));
        }
        int code = connection.getResponseCode();
        lastUrl = connection.getURL().toString();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = null;
        if (in != null) {
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            try (InputStream body = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                body.transferTo(bytes);
                text = bytes.toString(StandardCharsets.UTF_8);
            }
        }
        connection.disconnect();
        return new Result(new TextResponse(code >= 200 && code < 300, text));
    }

    @Override
    public void close() {
    }

    public static class Result {
        private final TextResponse textResponse;

        Result(TextResponse textResponse) {
            this.textResponse = textResponse;
        }

        public TextResponse getTextResponse() {
            return textResponse;
        }
    }

    public static class TextResponse {
        private final boolean success;
        private final String text;

        TextResponse(boolean success, String text) {
            this.success = success;
            this.text = text;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getText() {
            return text;
        }
    }
}
