package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import ads.client.AdErrorParcel;
import ads.client.AdStateHolder;
import ads.client.AdResultParcel;

/**
 * Hands the ad's events on to the publisher's ad listener and its app events to the app-event
 * listener, when they are set; the events that neither has a call for end here.
 */
public final class AdEventForwarder2 implements AdEventListener, AdStateListener, Callback, AdLoadListener {
    public final AtomicReference adListenerRef = new AtomicReference();

    public final AtomicReference appEventListenerRef = new AtomicReference();

    public final void setAdListener(ads.client.AdEventListener listener) {
        adListenerRef.set(listener);
    }

    public final ads.client.AdEventListener getAdListenerHolder() {
        return (ads.client.AdEventListener) adListenerRef.get();
    }

    public final void setAppEventHolder(AdStateHolder listener) {
        appEventListenerRef.set(listener);
    }

    @Override
    public final void onAdLoaded() {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdLoaded());
    }

    @Override
    public final void onAdOpened() {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdOpened());
    }

    @Override
    public final void onAdImpression() {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdImpression());
    }

    @Override
    public final void onEvent() {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdClicked());
    }

    @Override
    public final void onClosed() {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdClosed());
    }

    /** The load error reaches the listener twice: as its code, then as the whole error. */
    public final void onAdFailedToLoad(AdErrorParcel error) {
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdFailedToLoad(error.code));
        RemoteCallHelper.invokeRemote(adListenerRef, listener -> ((ads.client.AdEventListener) listener).onAdFailedToLoadWithError(error));
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onLoaded() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onEvent(VersionedService service, String name, String info) {
    }

    @Override
    public final void onAppEvent(String name, String info) {
        RemoteCallHelper.invokeRemote(appEventListenerRef, listener -> ((AdStateHolder) listener).onAppEvent(name, info));
    }

    public final void forward(AdResultParcel result) {
    }
}
