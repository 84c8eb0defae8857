package ads.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * The video decoders of this device, looked up by the mime type a signal is asked for.
 */
public final class SignalSource {
    private SignalSource() {
    }

    /** The names of the decoders that take the given mime type, in the platform's order. */
    public static Object getValue(String mimeType) {
        List<String> names = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    names.add(info.getName());
                    break;
                }
            }
        }
        return names;
    }
}
