package ads.client;

import adcore.LoadAdError;
import adcore.VideoControllerListener;

/**
 * A listener wrapper that delegates callback invocations to an inner
 * {@link VideoControllerListener} (assigned via {@link #setDelegate(VideoControllerListener)}).
 *
 * <p>All six callback methods ({@link #onAdClicked()},
 * {@link #onAdLoaded()},
 * {@link #onAdFailedToLoad(LoadAdError)},
 * {@link #onAdClosed()}, {@link #onAdImpression()}, {@link #onAdOpened()}) are
 * forwarded to the delegate if present (null-safe). Access to the delegate is
 * guarded by {@link #lock}.
 *
 * @see VideoControllerListener
 */
public class AdStateListener extends VideoControllerListener {

    /**
     * Guards delegate. Every callback's read and the write in setDelegate hold it.
     */
    public final Object lock = new Object();
    public VideoControllerListener delegate = null;

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public void onAdClicked() {
        // The delegate runs while the lock is held, so a setDelegate call from another thread
        // waits until the callback returns. Java monitors are reentrant, so the delegate may call
        // setDelegate itself.
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
        }
    }

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public void onAdClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }

    /**
     * Sets the listener to forward to. May be called after construction.
     */
    public final void setDelegate(VideoControllerListener listener) {
        // Passing null stops forwarding, and later callbacks become no-ops.
        synchronized (this.lock) {
            this.delegate = listener;
        }
    }

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public final void onAdLoaded() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded();
            }
        }
    }

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // This method and onAdClicked are not final, so a subclass may override them and skip the
        // delegate.
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToLoad(error);
            }
        }
    }

    /** Delegates to the inner listener's corresponding callback (null-safe). */
    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }
}
