package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A step that processes PCM audio: configured with an input format (which returns the output
 * format, NOT_SET when the step leaves the audio unchanged), it encodes each input buffer into an
 * output buffer that it reuses.
 */
public abstract class PcmProcessorBase {
    public PcmFormat inputFormat = PcmFormat.NOT_SET;
    /** The buffer the last encode wrote, ready to be read. */
    public ByteBuffer outputBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public abstract PcmFormat configure(PcmFormat format) throws UnsupportedFormatException;

    public abstract void encode(ByteBuffer input);

    /** Returns the output buffer, cleared, with room for at least size bytes. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        return outputBuffer;
    }
}
