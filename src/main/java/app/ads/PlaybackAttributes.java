package app.ads;

import android.media.AudioAttributes;

/** The audio attributes that playback runs with: what the audio is used for and what it holds. */
public final class PlaybackAttributes {
    public final int usage;
    public final int contentType;
    /** The stream type that the attributes map to, for platforms without attributes. */
    public final int legacyStreamType;

    public PlaybackAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
        this.legacyStreamType = getAudioAttributes().getVolumeControlStream();
    }

    public AudioAttributes getAudioAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
