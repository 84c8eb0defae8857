package adsapi;

import ads.client.VideoController;

/**
 * The app's handle on the video of a banner's ad: it follows the video controller of the ad the
 * banner shows now, which changes as ads load and close.
 */
public final class VideoControllerHolder {
    public final Object lock = new Object();
    public VideoController controller;

    public final void update(VideoController controller) {
        synchronized (this.lock) {
            this.controller = controller;
        }
    }
}
