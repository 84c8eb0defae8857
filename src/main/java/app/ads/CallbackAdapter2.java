package app.ads;

import ad.overlay.OverlayReadyListener;

/** Tells its delegate that the overlay is ready; AdListenerRelay reaches the delegate through it. */
public final class CallbackAdapter2 implements OverlayReadyListener {
    public final Notifiable delegate;

    public CallbackAdapter2(Notifiable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReady() {
        delegate.notifyReady();
    }
}
