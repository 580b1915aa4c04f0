package com.cyneria.edergi.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public class HttpUtils {

    @Inject
    HttpUtils() {
    }

    public static boolean isHttpSuccessful(int responseCode) {
        return responseCode >= 200 && responseCode < 300;
    }

    public HttpURLConnection createConnection(String url, List<NameValuePair> query, String body, List<Header> headers,
            String contentType, String method, long ifModifiedSince) throws IOException {
        return null;
    }
}
