package ads.client;

import android.os.IInterface;

/**
 * Binder interface for controlling and querying ad video playback. Times and aspect ratio are
 * floats.
 */
public interface VideoController extends IInterface {
    void play();

    float getAspectRatio();

    void mute(boolean z);

    boolean isMuted();

    void pause();

    AdVideoListener getVideoListener();

    void setVideoListener(AdVideoListener adVideoListener);

    float getCurrentTime();

    float getDuration();

    int getPlaybackState();

    boolean isCustomControlsEnabled();

    void stop();

    boolean isClickToExpandEnabled();
}
