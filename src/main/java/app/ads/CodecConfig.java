package app.ads;

import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is made for: the codec, the format it is configured with and its output surface (null for audio). */
public final class CodecConfig {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;

    public CodecConfig(CodecInfo codecInfo, MediaFormat mediaFormat, Surface surface) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
    }
}
