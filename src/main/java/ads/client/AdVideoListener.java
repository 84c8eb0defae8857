package ads.client;

import android.os.IInterface;

/**
 * Binder interface for video ad lifecycle callbacks.
 */
public interface AdVideoListener extends IInterface {

    /**
     * Only onVideoMute carries an argument, and the other callbacks take none.
     */
    void onVideoEnd();

    void onVideoPlay();

    void onVideoPause();

    void onVideoStart();

    /**
     * @param muted whether the video is muted.
     */
    void onVideoMute(boolean muted);
}
