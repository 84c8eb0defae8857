package app.ads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one GET to a ping URL on its own thread; the response is read for its code only, and a
 * failure is logged.
 */
public final class UrlRequestThread extends Thread {
    public final AdUtils2 host;
    public final String url;

    public UrlRequestThread(AdUtils2 host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                AdLog.warn("Received non-success response code " + code + " from pinging URL: " + this.url);
            }
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Error while pinging URL: " + this.url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
