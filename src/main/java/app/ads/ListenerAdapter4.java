/*
 * Passes loaded-ad events on to an AdLoadListener: each loaded service is wrapped in a new
 * AdResponseAdapter before the listener gets it.
 */
package app.ads;

import app.nativead.AdRequest;

public final class ListenerAdapter4 extends BaseListener {

    public final AdRequest.AdLoadListener listener;

    public ListenerAdapter4(AdRequest.AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdServiceInterface service) {
        AdResponseAdapter adapter = new AdResponseAdapter(service);
        this.listener.onLoad(adapter);
    }
}
