package app.ads;

import java.util.List;
import java.util.Map;

/**
 * Gets the parameters of a gmsg parsed on a background thread and hands them to the gmsg's
 * handlers through the client; a failed parse is only logged.
 */
public final class GmsgParseCallback implements ResultListener {
    public final AdWebViewClient client;
    public final List handlers;
    public final String path;
    public final android.net.Uri uri;

    public GmsgParseCallback(AdWebViewClient client, List handlers, String path, android.net.Uri uri) {
        this.client = client;
        this.handlers = handlers;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public final void onSuccess(Object result) {
        AdWebViewClient.dispatchGmsg(client, (Map) result, handlers, path);
    }

    @Override
    public final void onFailure(Throwable error) {
        AdLog.warn("Failed to parse gmsg params for: " + uri);
    }
}
