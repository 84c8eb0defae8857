/*
 * Relays ad lifecycle, overlay and error events to listeners stored in atomic references, each
 * called through RemoteCallHelper.invokeRemote. Presenters can form a chain: when delegate is set,
 * every forwarding method hands the call to the delegate and touches none of its own listeners.
 * Only the last presenter in the chain dispatches. Setters fill the listener slots, and they act
 * on this instance directly, not on the delegate. A child made by createChild shares the parent's
 * ReleasableHolder, so loadAds releases the same holder whichever presenter in the chain handles
 * it.
 */
package app.ads;

import ad.overlay.OverlayListener;
import ads.client.AdCallbackHolder;
import ads.client.AdErrorParcel;
import ads.client.AdResultParcel;

import java.util.concurrent.atomic.AtomicReference;

public final class AdPresenter implements AdLoadEvents, Stoppable, DelegatingTarget, OverlayListener, AdResultEvents, AdErrorEvents, AdLifecycleEvents {
    /**
     * Receives onResult, setAdSource and error forwarding; it is filled by setAdLoader.
     */
    public final AtomicReference adLoader = new AtomicReference();
    public final ReleasableHolder holder;

    public AdPresenter(ReleasableHolder existing) {
        this.holder = existing;
    }

    /**
     * The child starts with empty listener slots, so all of its forwarded events reach the
     * parent's listeners.
     */
    public static AdPresenter createChild(AdPresenter existing) {
        AdPresenter adPresenter = new AdPresenter(existing.holder);
        adPresenter.delegate = existing;
        return adPresenter;
    }
    /**
     * Although it is declared after createChild, this initializer runs inside the constructor, so
     * the assignment in createChild is not overwritten.
     */
    public AdPresenter delegate = null;

    public final AtomicReference closeListener = new AtomicReference();

    public final AtomicReference viewListener = new AtomicReference();

    public final AtomicReference renderCallback = new AtomicReference();


    public final void setCloseListener(Stoppable close) {
        this.closeListener.set(close);
    }

    /**
     * The target must be an AdPresenter, or the cast throws ClassCastException.
     */
    @Override
    public final void setDelegate(DelegatingTarget target) {
        this.delegate = (AdPresenter) target;
    }

    public final void loadAds() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.loadAds();
            return;
        }
        // The shared holder is released before the closed and dismissed callbacks fire, so the
        // holder is already released when listeners react to the close.
        this.holder.release();
        RemoteCallHelper.invokeRemote(this.renderCallback, listener -> ((AppOpenCallbackProxy) listener).onAdClosed());
        RemoteCallHelper.invokeRemote(this.viewListener, listener -> ((AppOpenFullScreenCallback) listener).onDismissed());
    }

    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.onResult(adErrorParcel);
            return;
        }
        // Both adapters run against the same adLoader slot in this order, each wrapping the same
        // error parcel.
        RemoteCallHelper.invokeRemote(this.adLoader, new ValueSetter2(adErrorParcel));
        RemoteCallHelper.invokeRemote(this.adLoader, new ConsumerAdapter5(adErrorParcel));
    }

    public final AtomicReference eventListener = new AtomicReference();

    public final void setEventListener(OverlayListener listener) {
        this.eventListener.set(listener);
    }

    public final void setAdSource(AdServiceListener adSource) {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.setAdSource(adSource);
            return;
        }
        RemoteCallHelper.invokeRemote(this.adLoader, new AdSourceForwarder(adSource));
    }

    /**
     * The overlay listener hears the show first. Then the full-screen callback gets onShown,
     * followed by onAdImpression.
     */
    @Override // ad.overlay.OverlayListener
    public final void onShow() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.onShow();
            return;
        }
        RemoteCallHelper.invokeRemote(this.eventListener, listener -> ((OverlayListener) listener).onShow());
        RemoteCallHelper.invokeRemote(this.viewListener, listener -> ((AppOpenFullScreenCallback) listener).onShown());
        RemoteCallHelper.invokeRemote(this.viewListener, listener -> ((AppOpenFullScreenCallback) listener).onAdImpression());
    }

    public final AtomicReference clickListener = new AtomicReference();

    @Override // ad.overlay.OverlayListener
    public final void onHide() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.onHide();
            return;
        }
        RemoteCallHelper.invokeRemote(this.eventListener, listener -> ((OverlayListener) listener).onHide());
    }

    @Override
    public final void setOrientation(int i) {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.setOrientation(i);
            return;
        }
        // The orientation value travels inside an IntMessageSetter that is applied to the overlay
        // listener.
        RemoteCallHelper.invokeRemote(this.eventListener, new IntMessageSetter(i));
    }

    public final void setLoadCallback(AppOpenCallbackProxy appOpenCallbackProxy) {
        this.renderCallback.set(appOpenCallbackProxy);
    }

    @Override // ad.overlay.OverlayListener
    public final void onBack() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.onBack();
            return;
        }
        RemoteCallHelper.invokeRemote(this.eventListener, listener -> ((OverlayListener) listener).onBack());
    }

    @Override
    public final void stop() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.stop();
            return;
        }
        // Stop goes only to the listener set by setCloseListener.
        RemoteCallHelper.invokeRemote(this.closeListener, listener -> ((Stoppable) listener).stop());
    }

    public final void setClickListener(AdCallbackHolder callbackHolder) {
        this.clickListener.set(callbackHolder);
    }

    public final void setViewListener(AppOpenFullScreenCallback e) {
        this.viewListener.set(e);
    }

    /**
     * Dismiss and resume events are accepted and ignored, and they are not passed to the delegate.
     */
    @Override
    public final void onDismiss() {
    }

    public final void setAdLoader(final AdServiceInterface3 l) {
        this.adLoader.set(l);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void setErrorListener(AdResultParcel result) {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.setErrorListener(result);
            return;
        }
        // Despite the method name, the result is delivered to the click listener slot filled by
        // setClickListener.
        RemoteCallHelper.invokeRemote(this.clickListener, new ActionAdapter(result));
    }

    @Override
    public final void onEvent() {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.onEvent();
            return;
        }
        // Generic events are reported to the full-screen callback as clicks.
        RemoteCallHelper.invokeRemote(this.viewListener, listener -> ((AppOpenFullScreenCallback) listener).onAdClicked());
    }

    @Override
    public final void addPreloadListener(AdErrorParcel adErrorParcel) {
        AdPresenter adPresenter = this.delegate;
        if (adPresenter != null) {
            adPresenter.addPreloadListener(adErrorParcel);
            return;
        }
        // The error parcel is wrapped and delivered to the full-screen callback slot.
        RemoteCallHelper.invokeRemote(this.viewListener, new ConsumerAdapter6(adErrorParcel));
    }
}
