package adsapi;

/**
 * How the video of an ad plays: whether it starts muted, whether the app draws its own playback
 * controls, and whether a click expands it.
 */
public final class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    /** Starts muted, with the ad client's own controls and no click to expand. */
    public VideoOptions() {
        this(true, false, false);
    }

    public VideoOptions(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    public final boolean isStartMuted() {
        return this.startMuted;
    }

    public final boolean isCustomControlsRequested() {
        return this.customControlsRequested;
    }

    public final boolean isClickToExpandRequested() {
        return this.clickToExpandRequested;
    }
}
