package app.ads;

import java.util.Locale;

/**
 * The stages of an ad request that a {@link SessionKeyFetcher} names its futures after.
 */
public enum KeyRequest {
    PRELOADED_LOADER,
    SERVER_TRANSACTION,
    RENDERER,
    NOTIFY_CACHE_HIT,
    GET_CACHE_KEY,
    WEBVIEW_COOKIE;

    /** The stage's name as the futures of the stage are named: lower case. */
    public String getDescription() {
        return name().toLowerCase(Locale.ROOT);
    }
}
