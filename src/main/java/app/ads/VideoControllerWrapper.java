/*
 * Binder-side video controller that answers from two sources. Current time and aspect ratio come
 * from the AdService, or 0 when it is null. The video listener is read and set on the delegate
 * VideoController under lock, giving null or doing nothing without one. All other controls and
 * queries throw RemoteException through sneakyThrow, so callers receive it even though those
 * methods declare no checked exception.
 */
package app.ads;

import android.os.RemoteException;

import ads.client.AdVideoListener;
import ads.client.VideoController;
import ads.client.VideoControllerStub;

public final class VideoControllerWrapper extends VideoControllerStub {
    /**
     * Serializes listener reads and writes on the delegate.
     */
    public final Object lock = new Object();
    public final VideoController delegate;
    public final AdService source;

    public VideoControllerWrapper(VideoController delegate, AdService source) {
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final boolean isMuted() {
        try {
            // Throwing and catching lets sneakyThrow pass the RemoteException on unchecked; the
            // same pattern follows in each method not served here.
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getPlaybackState() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void pause() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        return this.source != null ? this.source.getCurrentTime() : 0.0F;
    }

    @Override
    public final boolean isCustomControlsEnabled() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void mute(boolean muted) {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void stop() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void play() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final float getDuration() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isClickToExpandEnabled() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        return this.source != null ? this.source.getAspectRatio() : 0.0F;
    }

    @Override
    public final AdVideoListener getVideoListener() throws RemoteException {
        Object lock = this.lock;
        synchronized(lock) {
            // A null delegate yields null, so callers must handle a missing listener.
            return (AdVideoListener)(this.delegate != null ? this.delegate.getVideoListener() : null);
        }
    }

    @Override
    public final void setVideoListener(AdVideoListener listener) throws RemoteException {
        Object lock = this.lock;
        synchronized(lock) {
            // Without a delegate the listener is dropped silently.
            if (this.delegate != null) {
                this.delegate.setVideoListener(listener);
            }

        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // RemoteException is thrown; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so each method visibly ends there.
        throw (T) thrown;
    }
}
