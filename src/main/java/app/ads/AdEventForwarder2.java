package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import ads.client.AdCallbackHolder;
import ads.client.AdErrorListener;
import ads.client.AdErrorParcel;
import ads.client.AdLoadCallback;
import ads.client.AdStateHolder;
import ads.client.AdResultParcel;

/**
 * Hands the ad's events on to the publisher's ad listener and its app events to the app-event
 * listener, when they are set; the events that neither has a call for end here.
 */
public final class AdEventForwarder2 implements AdEventListener, AdStateListener, Callback, AdLoadListener {
    public final AtomicReference adListenerRef = new AtomicReference();

    public final AtomicReference appEventListenerRef = new AtomicReference();

    /** The full-screen content callback, told when a show fails. */
    public final AtomicReference errorListenerRef = new AtomicReference();

    public final AtomicReference paidEventListenerRef = new AtomicReference();

    /** The callback of a load started with one (InterstitialAdManager.loadAdWithCallback). */
    public final AtomicReference loadCallbackRef = new AtomicReference();

    public final void setAdListener(ads.client.AdEventListener listener) {
        adListenerRef.set(listener);
    }

    public final ads.client.AdEventListener getAdListenerHolder() {
        return (ads.client.AdEventListener) adListenerRef.get();
    }

    public final void setAppEventHolder(AdStateHolder listener) {
        appEventListenerRef.set(listener);
    }

    public final AdStateHolder getAppEventHolder() {
        return (AdStateHolder) appEventListenerRef.get();
    }

    public final void setErrorListener(AdErrorListener listener) {
        errorListenerRef.set(listener);
    }

    public final void setPaidEventListener(AdCallbackHolder listener) {
        paidEventListenerRef.set(listener);
    }

    public final void setLoadCallback(AdLoadCallback callback) {
        loadCallbackRef.set(callback);
    }

    /** A show that could not happen (an interstitial shown before it loaded): the full-screen callback hears the error. */
    public final void reportShowError(AdErrorParcel error) {
        RemoteCallHelper.invokeRemote(errorListenerRef, listener -> ((AdErrorListener) listener).onAdError(error));
    }

    /** A load that failed before it started: the ad listener and the load's callback hear the error. */
    public final void reportError(AdErrorParcel error) {
        onAdFailedToLoad(error);
        RemoteCallHelper.invokeRemote(loadCallbackRef, callback -> ((AdLoadCallback) callback).onAdFailedToLoad(error));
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
