/*
 * Runs each added request as one task on the executor. A GET may be answered from the optional
 * in-memory cache while its entry is unexpired; otherwise perform sends it and reads status,
 * headers and body, a status below 400 is parsed by the request, and a successful, still-fresh GET
 * result is stored. Thrown ErrorInfo, IO and runtime exceptions also become error responses, and
 * every outcome is posted to a main-thread handler, so deliverResponse and deliverError run on the
 * main thread.
 */
package sponge;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Sends each added request over HttpURLConnection on its executor and hands the parsed result, or
 * the error, to the request on the main thread. A status of 400 or more is an error.
 */
public final class RequestQueue {
    /**
     * Indexed by request.method; a value outside 0 to 3 throws ArrayIndexOutOfBoundsException,
     * which add catches as a RuntimeException and delivers as an error.
     */
    static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public final Executor executor;
    public final Handler delivery = new Handler(Looper.getMainLooper());

    /** GET results by URL, kept until their headers' expiry; null for a queue without a cache. */
    public final Map<String, Response> cache;

    public RequestQueue(Executor executor) {
        this(executor, null);
    }

    public RequestQueue(Executor executor, Map<String, Response> cache) {
        this.executor = executor;
        this.cache = cache;
    }

    public void add(BaseRequest request) {
        executor.execute(() -> {
            Response response;
            // Only GETs, and only on a queue built with a cache map, read from or write to the
            // cache.
            boolean cached = cache != null && request.method == 0;
            try {
                Response kept = cached ? cache.get(request.url) : null;
                // An expired entry is not removed here; it stays until a fresh fetch replaces it.
                if (kept != null && kept.cacheEntry.expiresMillis > System.currentTimeMillis()) {
                    response = kept;
                } else {
                    NetworkResponse answer = perform(request);
                    if (answer.statusCode >= 400) {
                        response = Response.error(new ErrorInfo("HTTP " + answer.statusCode + " for " + request.url));
                    } else {
                        response = request.parseNetworkResponse(answer);
                        // With an entry from CacheHeaderParser, max-age=60 gives an expiry of now
                        // plus 60000 ms and is stored, while no max-age gives an expiry of now,
                        // which fails the strict check, so nothing is cached.
                        if (cached && response.isSuccess() && response.cacheEntry != null
                                && response.cacheEntry.expiresMillis > System.currentTimeMillis()) {
                            cache.put(request.url, response);
                        }
                    }
                }
            } catch (ErrorInfo e) {
                response = Response.error(e);
            } catch (IOException | RuntimeException e) {
                response = Response.error(new ErrorInfo(e));
            }
            // Copied into a final local so the posted lambda can capture it.
            Response result = response;
            delivery.post(() -> {
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            });
        });
    }

    static NetworkResponse perform(BaseRequest request) throws IOException, RequestException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(METHODS[request.method]);
            Map headers = request.getHeaders();
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            Map<String, List<String>> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is left out of
                // the headers.
                if (header.getKey() != null) {
                    responseHeaders.put(header.getKey(), header.getValue());
                }
            }
            // For an error status the body is on the error stream, which may be null, giving an
            // empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            return new NetworkResponse(status, data.toByteArray(), responseHeaders);
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}
