/*
 * Checked exception with a fixed message that wraps the cause of a failed codec query.
 */
package app.ads;

public final class MediaCodecQueryException
extends Exception {
    public MediaCodecQueryException(Throwable cause, CodecSelector selector) {
        super("Failed to query underlying media codecs", cause);
    }
}
