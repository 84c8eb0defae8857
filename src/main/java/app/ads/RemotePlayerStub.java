/*
 * Video controller stub that only stores a video listener. Every playback control and every query
 * (play, pause, stop, mute, time, duration, aspect ratio, state and control flags) throws
 * RemoteException without changing any state. Callers must expect that exception from each of
 * these calls. Only getVideoListener and setVideoListener work, reading and writing the listener
 * under a shared lock.
 */
package app.ads;

import android.os.RemoteException;

import ads.client.AdVideoListener;
import ads.client.VideoControllerStub;

public final class RemotePlayerStub extends VideoControllerStub {

    /**
     * Guards listener writes and reads. The field is also volatile, so a read outside the lock
     * still sees the latest write.
     */
    public final Object lock = new Object();
    public volatile AdVideoListener listener;

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void mute(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final AdVideoListener getVideoListener() {
        AdVideoListener current;
        // Read under the same lock that setVideoListener writes under.
        synchronized (this.lock) {
            current = this.listener;
        }
        return current;
    }

    @Override
    public final void setVideoListener(AdVideoListener listener) {
        synchronized (this.lock) {
            // Any listener, including null, is stored as given and returned later unchanged.
            this.listener = listener;
        }
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToExpandEnabled() throws RemoteException {
        throw new RemoteException();
    }
}
