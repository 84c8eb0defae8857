package app.ads;

import android.os.IInterface;
import ads.client.AdErrorParcel;

/**
 * Binder interface for stopping, reporting playback state and registering a callback.
 */
public interface ServiceCallback extends IInterface {
    void onStop();

    void setPlaybackState(int state);

    void registerCallback(AdErrorParcel errorParcel);
}
