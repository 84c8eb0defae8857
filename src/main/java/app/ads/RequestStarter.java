package app.ads;

/**
 * Starts a {@link UrlRequestThread} for each given string and always returns {@code true}.
 */
public final class RequestStarter implements UrlAllowList {
    public final AdUtils2 host;

    public RequestStarter(AdUtils2 host) {
        this.host = host;
    }

    @Override
    public final boolean isUrlAllowed(String str) {
        AdUtils2 adUtils2 = this.host;
        new UrlRequestThread(adUtils2, str).start();
        return true;
    }
}
