package sponge;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.AdLog;

/** Pings a signal URL: a GET that carries the ad client's user agent; the answer is not read. */
public final class SignalSender {
    public final String userAgent;

    public SignalSender(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Runs on the calling thread; a failure is logged. */
    public void send(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setUseCaches(false);
            AdLog.debug("Signal ping " + url + ": " + connection.getResponseCode());
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Signal ping failed: " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
