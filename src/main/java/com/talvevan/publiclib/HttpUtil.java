/*
 * Blocking HTTP helper that sends one form-encoded POST with 10 s connect and read timeouts and
 * reads the whole answer as UTF-8. Every failure, including any status other than 200, is logged
 * and turned into an empty string. Android rejects network work on the main thread, so callers run
 * it on a worker thread.
 */
package com.talvevan.publiclib;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    /**
     * Milliseconds, used for the connect and for each read separately, so a slow server can hold
     * one call longer than 10 s in total.
     */
    private static final int TIMEOUT = 10000;

    /**
     * POSTs body as a form and returns the answer's body; "" when the request fails.
     */
    public static String doPost(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Writing the body sends the request, and the stream is closed before the status is
            // read; a null body throws NullPointerException, which is not caught here.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success, so a 204, for example, also gives "".
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("HttpUtil", "doPost " + url + ": " + conn.getResponseCode());
                return "";
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4 KB chunks until read returns -1; decoding happens once at the end,
                // so a multi-byte UTF-8 character split across two chunks stays intact.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.e("HttpUtil", "doPost " + url + ": " + e);
            return "";
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
