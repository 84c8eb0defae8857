/*
 * Interface for a MediaCodec-style decoder. Input buffers are dequeued by index, filled, and
 * queued plain or with crypto info. Output buffers are dequeued with their BufferInfo and then
 * released or timestamped. It also has flush, release and parameter calls.
 */
package app.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecInterface {
    void releaseOutputBuffer(int i, boolean z);

    void setOutputSurface(Surface surface);

    void setMode(int mode);

    MediaFormat getOutputFormat();

    /**
     * Unlike queueInputBuffer, this takes no size argument; a crypto info holder is passed
     * instead.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfo,
                                long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    ByteBuffer getInputBuffer(int index);

    int dequeueInputBufferIndex();

    void setParameters(Bundle bundle);

    boolean isEnded();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void release();

    void flush();

    ByteBuffer getOutputBuffer(int index);

    void setOutputTimestamp(int index, long timestampNs);
}
