/*
 * Holds static audio-output helpers: toAudioFormat builds a platform AudioFormat from a sample
 * rate, a channel mask and an encoding.
 */
package app.ads;

import android.media.AudioFormat;

/** Helpers of the audio output. */
public final class AudioSinkUtil {
    /**
     * Private, so the class is never instantiated.
     */
    private AudioSinkUtil() {
    }

    public static AudioFormat toAudioFormat(int sampleRate, int channelConfig, int encoding) {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
    }
}
