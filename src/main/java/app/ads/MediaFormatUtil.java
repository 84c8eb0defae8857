/*
 * Helpers for filling a MediaFormat: one skips integer keys whose value is -1, and one stores
 * codec-specific data buffers.
 */
package app.ads;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtil {
    public static void setIntegerIfSet(MediaFormat mediaFormat, String str, int i10) {
        if (i10 != -1) {
            mediaFormat.setInteger(str, i10);
        }
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i10 = 0; i10 < list.size(); i10++) {
            // Keys are numbered from the list index, so a two-item list sets csd-0 and csd-1. Each
            // buffer wraps the array without copying it.
            mediaFormat.setByteBuffer("csd-" + i10, ByteBuffer.wrap(list.get(i10)));
        }
    }
}
