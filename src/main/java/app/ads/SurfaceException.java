/*
 * A codec decoder exception that takes a Surface besides the cause and codec info. Only the cause
 * and codec info reach the superclass.
 */
package app.ads;

import android.view.Surface;

public final class SurfaceException extends CodecDecoderException {
    public SurfaceException(Throwable cause, CodecInfo codecInfo, Surface surface) {
        super(cause, codecInfo);
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
