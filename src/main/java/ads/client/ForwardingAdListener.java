/*
 * Passes ad result callbacks on to an optional AdMetadataListener, building an info object from
 * the result's content, format and id. Results are dropped when the listener is null.
 */
package ads.client;

import adsapi.AdInfoFactory;
import adsapi.AdMetadataListener;

public final class ForwardingAdListener extends AdCallbackBase {
    public final AdMetadataListener listener;

    public ForwardingAdListener(AdMetadataListener listener) {
        this.listener = listener;
    }

    @Override  // ads.client.AdCallbackBase
    public final void onAdResult(AdResultParcel result) {
        AdMetadataListener listener = this.listener;
        if(listener != null) {
            listener.onMetadataChanged(AdInfoFactory.create(result.content, result.format, result.id));
        }
    }
}
