/*
 * Fetches the app settings over an HTTP POST on a worker thread and then hands them on. load
 * returns at once, and when no URL is set it returns without starting any work or running the
 * callback. The worker posts the request through post. On failure it reports a failed event
 * itself; on success it gives the answer and the same state to SettingsResponseParser. In both
 * cases the callback is posted afterwards.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import ads.client.AdServiceRegistry;
import app.ads.AdExecutors;
import app.ads.AdLog;
import app.ads.AdUtils2;
import app.ads.AdapterFactory;
import app.ads.CallbackRunnable;
import app.ads.CuiMonitor;
import app.ads.FeatureFlags3;
import app.ads.Request;
import app.ads.StreamUtils;
import app.ads.VersionInfo;

/**
 * The ad client's settings loader (ServiceLocator.getSettings()): fetches the app settings for an
 * app id from the flag app_settings_url on a worker. The answer ({@code isSuccessful},
 * {@code appSettingsJson}) goes through SettingsResponseParser, which keeps the settings and logs
 * the outcome to the monitor; the callback then runs on the main thread.
 */
public final class ConnectionManager {
    /** The monitoring event kind of a settings fetch (AdapterFactory). */
    public static final int SETTINGS_EVENT = 4;

    public final void load(Context context, VersionInfo versionInfo, String appId, CallbackRunnable callback, CuiMonitor monitor) {
        String url = (String) AdServiceRegistry.getInstance().get(FeatureFlags3.APP_SETTINGS_URL);
        if (TextUtils.isEmpty(url)) {
            AdLog.warn("No app settings URL is set; the app settings are not fetched.");
            return;
        }
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AdExecutors.defaultExecutor.execute(() -> {
            // The state is started before the request so that it covers the whole fetch.
            Request state = AdapterFactory.createAdapter(appContext, SETTINGS_EVENT);
            state.start();
            JSONObject answer = null;
            try {
                JSONObject request = new JSONObject()
                        .put("app_id", appId)
                        .put("package", appContext.getPackageName())
                        .put("sdk_version", versionInfo.sdkVersion);
                // A body that is not a JSON object throws JSONException here and counts as a
                // failed fetch, just like a network or HTTP error.
                answer = new JSONObject(post(url, request.toString()));
            } catch (IOException | JSONException e) {
                AdLog.warn("Could not fetch the app settings.", e);
                state.setSuccess(false);
                monitor.logEvent(state.build());
            }
            if (answer != null) {
                try {
                    new SettingsResponseParser(monitor, state).apply(answer);
                } catch (JSONException e) {
                    // Only a warning is logged here, and the callback below still runs.
                    AdLog.warn("The app settings answer has no settings.", e);
                }
            }
            if (callback != null) {
                AdUtils2.mainHandler.post(callback);
            }
        });
    }

    /** Posts the JSON body and gives the answer's body; an answer other than 200 fails. */
    public static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The flag is unboxed as an Integer and used for both timeouts, so 10000 allows up to
            // 10 s to connect and up to 10 s for each read wait.
            int timeout = (Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_REQUEST_TIMEOUT_MS);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The fixed length is the count of UTF-8 bytes, which differs from the character count
            // once the app id holds non-ASCII text.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            // Any status other than 200, including another 2xx, becomes an IOException, which load
            // treats as a failed fetch.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(StreamUtils.toByteArray(in), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on every thrown error.
            connection.disconnect();
        }
    }
}
