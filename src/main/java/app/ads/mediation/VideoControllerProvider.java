package app.ads.mediation;

import ads.client.VideoController;

/** An adapter whose ad plays video that the ad client can control. */
public interface VideoControllerProvider {
    VideoController getVideoController();
}
