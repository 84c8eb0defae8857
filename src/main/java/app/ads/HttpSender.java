/*
 * Sends a NetworkResponse body as an HTTP POST and turns every failure into an ErrorWithCode. send
 * tags the thread's traffic for Android network accounting and opens the connection, using the
 * given SSL socket factory when the connection is HTTPS. It then sets timeouts and headers,
 * streams the body and maps the status code. The finally block disconnects and restores the
 * previous traffic tag on success and on failure alike.
 */
package app.ads;

import android.content.Context;
import android.net.TrafficStats;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Posts one request body to its URL. Errors carry a code: 1 when the server can't be reached, 2
 * for a server error (worth sending again), 3 when the server refuses the request itself.
 */
public final class HttpSender {
    public final Context context;
    public final String userAgent;
    public final Logger logger;
    public final int trafficTag;
    public final SSLSocketFactory socketFactory;

    public HttpSender(Context context, String userAgent, Logger logger, int trafficTag, SSLSocketFactory socketFactory) {
        this.context = context;
        this.userAgent = userAgent;
        this.logger = logger;
        this.trafficTag = trafficTag;
        this.socketFactory = socketFactory;
    }

    /** Sends request.body as request.mimeType; request.responseCode is the timeout in ms. */
    public final void send(NetworkResponse request) throws ErrorWithCode {
        // The old tag is saved so the finally block can put it back; otherwise later traffic on
        // the same thread would still be counted under this sender's tag.
        int oldTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(this.trafficTag);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (this.socketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(this.socketFactory);
            }
            // One value bounds both the connect wait and the read wait; for example, 10000 allows
            // up to 10 s for each.
            connection.setConnectTimeout(request.responseCode);
            connection.setReadTimeout(request.responseCode);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("User-Agent", this.userAgent);
            connection.setRequestProperty("Content-Type", request.mimeType);
            for (Object entry : request.headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            // Fixed-length mode announces body.length as the Content-Length and streams the body
            // rather than buffering it first.
            connection.setFixedLengthStreamingMode(request.body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
            int code = connection.getResponseCode();
            // Codes are checked from high to low: 503 gives code 2, 404 gives code 3, and anything
            // below 300 returns normally.
            if (code >= 500) {
                throw new ErrorWithCode(2, "HTTP " + code);
            }
            if (code >= 300) {
                throw new ErrorWithCode(3, "HTTP " + code);
            }
        } catch (IOException e) {
            throw new ErrorWithCode(1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            TrafficStats.setThreadStatsTag(oldTag);
        }
    }
}
