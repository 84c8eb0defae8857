package app.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Finds the device's decoders through {@link MediaCodecList}. */
public final class MediaCodecUtil {
    /**
     * The first decoder of the device's list that takes the MIME type (and plays secure content,
     * when asked), or null when there is none.
     */
    public static CodecInfo getDecoderInfo(String mimeType, boolean secure) throws MediaCodecQueryException {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                    if (!secure || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                        return new CodecInfo(info.getName(), capabilities);
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw new MediaCodecQueryException(e, null);
        }
    }
}
