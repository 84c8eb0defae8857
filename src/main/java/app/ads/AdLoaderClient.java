/*
 * Adapts an InterstitialAdManager to AdClientApi and keeps the creation time it is given. The
 * constructor gets a request builder from AppServices, sets the context, a new OnAdSizeHolder and
 * the ad unit name, builds the client, then attaches a listener; send, destroy and release each
 * make one call on that client.
 */
package app.ads;

import android.content.Context;
import ads.client.AdRequestParcel;
import ads.client.OnAdSizeHolder;

public final class AdLoaderClient implements AdClientApi {
    public final long creationTime;
    public final InterstitialAdManager client;

    public AdLoaderClient(long creationTime, Context context, ClientCallback callback, AppServices appServices, String adUnitName) {
        this.creationTime = creationTime;
        RequestBuilder5 requestBuilder = appServices.newRequestBuilder();
        requestBuilder.setContext(context);
        requestBuilder.setOptions(new OnAdSizeHolder());
        requestBuilder.setName(adUnitName);
        client = requestBuilder.build().create();
        // The adapter gets this object and the callback, and is attached only after the client
        // exists.
        client.setAdListener(new ClientCallbackAdapter(this, callback));
    }

    public static long getCreationTime(AdLoaderClient adLoaderClient) {
        return adLoaderClient.creationTime;
    }

    @Override
    public final void send(AdRequestParcel adRequestParcel) {
        client.loadAdRequest(adRequestParcel);
    }

    @Override
    public final void destroy() {
        client.showInterstitialInActivity(ObjectUnwrapper.unwrap(null));
    }

    @Override
    public final void release() {
        client.destroy();
    }
}
