package app.analytics;

import app.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Keeps the API requests in a file-backed queue and sends them, oldest first, on its own thread
 * while the device is online. A request stays queued until the API answers it, accepted or refused.
 */
public final class ApiManager {
    public static final SdkLogger log = SdkLogger.create(ApiManager.class.getSimpleName());
    public final AnalyticsCore core;
    public final FileEventQueue queue;
    /** The API's base URL, from the setting the SDK was started with. */
    public final String baseUrl;
    public final ActionThread thread = new ActionThread("ApiManager");

    public ApiManager(AnalyticsCore core, FileEventQueue queue, String baseUrl) {
        this.core = core;
        this.queue = queue;
        this.baseUrl = baseUrl;
        thread.start();
    }

    public void enqueue(ApiRequest request) throws IOException {
        queue.add(request.toJson());
        wakeUp();
    }

    public void wakeUp() {
        thread.post2(this::sendQueued);
    }

    public void sendQueued() {
        try {
            String json;
            while (SdkInfo.isOnline(core.context) && (json = queue.peek()) != null) {
                ApiRequest request = ApiRequest.fromJson(json);
                if (request.shouldSend(core) && !send(request)) {
                    // No answer: kept for the next wake-up.
                    return;
                }
                queue.remove();
            }
        } catch (IOException e) {
            log.logErrorWithException("Reading the request queue failed", e);
        }
    }

    /**
     * Posts the request's parameters, form-encoded, and asks the request whether the answer is a
     * success; returns whether the API answered at all.
     */
    public boolean send(ApiRequest request) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> param : request.getParams().entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(baseUrl + request.getPath()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int statusCode = connection.getResponseCode();
            InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = in == null ? "" : new String(StreamUtils.readBytes(in, true), "UTF-8");
            boolean accepted = request.getResponseChecker().check(core, statusCode, response);
            log.logDebugFormat("%s %s: %d, accepted=%b", request.getType(), request.getPath(), statusCode, accepted);
            return true;
        } catch (IOException e) {
            log.logErrorWithException("Sending " + request.getType() + " failed", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
