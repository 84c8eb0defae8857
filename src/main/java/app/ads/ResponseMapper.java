package app.ads;

import android.util.JsonReader;

import ads.client.AdServiceLocator;
import ads.client.AdServiceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * The server transaction of an ad load: posts the ad request (ad unit, format, app and the
 * request's signals, as JSON) to the ad server named by {@link FeatureFlags3#AD_REQUEST_URL} and
 * reads its answer. An answer without content (204) is a no-fill, error code 3; a request that
 * gets no answer within {@link FeatureFlags3#AD_REQUEST_TIMEOUT_MS} fails with a
 * TimeoutException; a server that cannot be reached is a network error, code 2.
 */
public final class ResponseMapper {
    public final MediaConfig request;
    public final AdFormat format;

    public ResponseMapper(MediaConfig request, AdFormat format) {
        this.request = request;
        this.format = format;
    }

    public final ServerResult map(PackageRequest signals) throws Exception {
        JSONObject body = new JSONObject();
        body.put("ad_unit", this.request.path);
        body.put("format", this.format.name().toLowerCase(Locale.ROOT));
        body.put("app", signals.packageName);
        body.put("signals", signals.extras == null ? new JSONObject() : AdServiceLocator.getAdUtils().bundleToJson(signals.extras));
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        int timeoutMs = (Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_REQUEST_TIMEOUT_MS);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL((String) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_REQUEST_URL)).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                throw new ErrorWithCode(3, "No fill.");
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ErrorWithCode(0, "Ad request failed: HTTP " + code);
            }
            String answer;
            try (InputStream in = connection.getInputStream()) {
                answer = new String(StreamUtils.toByteArray(in), StandardCharsets.UTF_8);
            }
            return new ServerResult(signals, new AdResponse(new JsonReader(new StringReader(answer))), new JSONObject(answer));
        } catch (SocketTimeoutException e) {
            throw new TimeoutException("Ad request timed out after " + timeoutMs + " ms");
        } catch (IOException e) {
            throw new ErrorWithCode(2, "Network error: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
