package app.ads;

import android.media.MediaCodecInfo;

/** A media codec, named as MediaCodec names it. */
public final class CodecInfo {
    public final String name;

    /** What the codec takes (sample rates, channels), or null when not known. */
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name) {
        this.name = name;
        this.capabilities = null;
    }

    public CodecInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }

    /** Whether the audio codec takes the sample rate; true when its capabilities are not known. */
    public final boolean isSampleRateSupported(int sampleRate) {
        MediaCodecInfo.AudioCapabilities audio = capabilities == null ? null : capabilities.getAudioCapabilities();
        return audio == null || audio.isSampleRateSupported(sampleRate);
    }

    /** Whether the audio codec takes that many channels; true when its capabilities are not known. */
    public final boolean isChannelCountSupported(int channelCount) {
        MediaCodecInfo.AudioCapabilities audio = capabilities == null ? null : capabilities.getAudioCapabilities();
        return audio == null || audio.getMaxInputChannelCount() >= channelCount;
    }
}
