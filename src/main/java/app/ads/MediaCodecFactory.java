/*
 * Creates a codec adapter for a codec chosen by name and configures it with the params' format and
 * surface. The adapter gets two handler threads, named from the track types held by the two
 * suppliers. If anything throws, the method releases whatever it built and rethrows the exception.
 */
package app.ads;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import java.io.IOException;

public final class MediaCodecFactory implements CodecFactory {
    public final ThreadSupplier videoCodecFactory;
    public final ThreadSupplier audioCodecFactory;

    public MediaCodecFactory(int surfaceId, boolean softSurface) {
        this.videoCodecFactory = new CallbackThreadSupplier(surfaceId);
        this.audioCodecFactory = new QueueingThreadSupplier(surfaceId);
    }

    public final CodecAdapter createCodec(CodecConfig params) throws IOException {
        String codecName = params.codecInfo.name;
        MediaCodec codec = null;
        CodecAdapter result = null;
        try {
            String traceTag = "createCodec:" + codecName;
            int sdkVersion = MediaUtil2.SDK_INT;
            Trace.beginSection(traceTag);
            codec = MediaCodec.createByCodecName(codecName);
            // The casts assume the suppliers are the exact types the constructor stored.
            HandlerThread videoHandlerThread = createHandlerThreadForVideo(((CallbackThreadSupplier) videoCodecFactory).trackType);
            HandlerThread audioHandlerThread = createHandlerThreadForAudio(((QueueingThreadSupplier) audioCodecFactory).trackType);
            boolean asyncMode = false;

            result = new CodecAdapter(codec, videoHandlerThread, audioHandlerThread, asyncMode, null);
            Trace.endSection();
            CodecAdapter.configure(result, params.mediaFormat, params.surface, null, 0);
            return result;
        } catch (Exception e) {
            // Once the adapter exists, release goes through it; before that, only the bare codec
            // is released, and only if it was created.
            if (result == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                result.release();
            }
            throw e;
        }
    }

    /**
     * Returns an unstarted thread named from the given value.
     */
    public static HandlerThread createHandlerThreadForVideo(int pixelDepth) {
        String threadName = CodecAdapter.callbackThreadName(pixelDepth);
        return new HandlerThread(threadName);
    }

    public static HandlerThread createHandlerThreadForAudio(int pixelDepth) {
        String threadName = CodecAdapter.queueingThreadName(pixelDepth);
        return new HandlerThread(threadName);
    }
}
