/*
 * Handles the outcome of parsing gmsg parameters for one URI. On success it casts the result to a
 * Map and forwards it, with the stored list and query id, to AdWebViewClient.dispatchGmsg for the
 * owning client. On failure it only logs a warning that names the URI.
 */
package app.ads;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class GmsgParamsCallback
implements ResultListener {
    public final AdWebViewClient owner;
    public final List params;
    public final String queryId;
    public final Uri uri;

    public GmsgParamsCallback(AdWebViewClient adWebViewClient, List list, String queryId, Uri uri) {
        this.owner = adWebViewClient;
        this.params = list;
        this.queryId = queryId;
        this.uri = uri;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // String.valueOf turns a null uri into the text "null", so the warning is still built.
        String uriText = String.valueOf(this.uri);
        String message = "Failed to parse gmsg params for: ".concat(uriText);
        AdLog.warn(message);
    }

    @Override
    public final void onSuccess(Object object) {
        Map map = (Map)object;
        AdWebViewClient.dispatchGmsg(this.owner, map, this.params, this.queryId);
    }
}
