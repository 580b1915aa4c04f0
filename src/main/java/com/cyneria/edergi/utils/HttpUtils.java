/*
 * Builds an HttpURLConnection for a request. It appends the encoded query pairs to the URL, then
 * sets the method, the headers and an optional If-Modified-Since time. If there is a body, it
 * writes it before returning. The connection comes back with the request already sent whenever
 * there was a body, so reading the response is left to the caller.
 */
package com.cyneria.edergi.utils;

import com.google.common.base.Strings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public class HttpUtils {

    @Inject
    HttpUtils() {
    }

    public static boolean isHttpSuccessful(int responseCode) {
        // Any 2xx code counts; 304, which a server can return for If-Modified-Since, falls outside
        // this range.
        return responseCode >= 200 && responseCode < 300;
    }

    /**
     * Opens a connection to the url with the query appended (URL-encoded; a null value is sent
     * empty) and the headers set. A body, if any, is sent as contentType (UTF-8) before this
     * returns. An ifModifiedSince above 0 is sent as If-Modified-Since.
     */
    public HttpURLConnection createConnection(String url, List<NameValuePair> query, String body, List<Header> headers,
            String contentType, String method, long ifModifiedSince) throws IOException {
        StringBuilder fullUrl = new StringBuilder(url);
        if (query != null) {
            char separator = url.contains("?") ? '&' : '?';
            for (NameValuePair pair : query) {
                // URLEncoder uses form encoding, so a space becomes "+" and "&" or "=" in names or
                // values is escaped.
                fullUrl.append(separator).append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(Strings.nullToEmpty(pair.getValue()), "UTF-8"));
                separator = '&';
            }
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl.toString()).openConnection();
        // An unknown method name throws ProtocolException, which is an IOException.
        connection.setRequestMethod(method);
        if (headers != null) {
            for (Header header : headers) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
        }
        // The time is in milliseconds since the epoch; zero or a negative value sends no header.
        if (ifModifiedSince > 0) {
            connection.setIfModifiedSince(ifModifiedSince);
        }
        if (body != null) {
            connection.setDoOutput(true);
            // Set after the caller's headers, so it replaces any Content-Type given in headers.
            connection.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
            // getOutputStream connects, so every request property must already be set by this
            // point.
            OutputStream output = connection.getOutputStream();
            try {
                output.write(body.getBytes("UTF-8"));
            }
            finally {
                // Closed in finally, so a failed write still releases the stream while the
                // exception propagates.
                output.close();
            }
        }
        return connection;
    }
}
