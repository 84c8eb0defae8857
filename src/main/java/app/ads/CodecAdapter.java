/*
 * Wraps a MediaCodec so a player can poll it instead of waiting on callbacks. configure starts the
 * callback thread and sets the codec's callback there, and the inner Callback pushes each event
 * into the queues while holding the adapter's lock. The dequeue methods drain those queues under
 * the same lock and first rethrow any codec error stored since the last poll. With queueing on,
 * input buffers reach the codec through a Handler on a second thread, and flush waits for that
 * thread to go idle before it clears the queues. release quits both threads.
 */
package app.ads;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Runs a {@link MediaCodec} in asynchronous mode: the codec's callbacks arrive on the callback
 * thread and are kept in queues, from which the dequeue calls take the free input buffers, the
 * filled output buffers and output format changes (-2) without waiting; -1 means none yet. With
 * queueing on, input buffers are queued to the codec on the queueing thread.
 */
public final class CodecAdapter implements MediaCodecInterface {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public final boolean queueOnQueueingThread;
    /** Also told of the codec's callbacks; may be null. */
    public final MediaCodec.Callback listener;
    /**
     * Indices of input buffers the codec has freed, oldest first.
     */
    public final ArrayDeque<Integer> availableInputs = new ArrayDeque<>();
    /**
     * Output indices, where -2 stands for a format change; each index has one BufferInfo in
     * outputInfos at the same position, so one poll of each gives a matching pair.
     */
    public final ArrayDeque<Integer> availableOutputs = new ArrayDeque<>();
    public final ArrayDeque<MediaCodec.BufferInfo> outputInfos = new ArrayDeque<>();
    /**
     * One format for each -2 in availableOutputs, in the same order.
     */
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    /**
     * The format taken by the last dequeued -2; null until the first format change has been
     * dequeued.
     */
    public MediaFormat currentFormat;
    /**
     * Set only by configure when queueing is on; while it is null, queue calls go straight to the
     * codec on the caller's thread.
     */
    public Handler queueingHandler;
    /**
     * Written on the callback thread, then rethrown and cleared by the next dequeue call.
     */
    public MediaCodec.CodecException error;
    public boolean released;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread, boolean queueOnQueueingThread, MediaCodec.Callback listener) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
        this.queueOnQueueingThread = queueOnQueueingThread;
        this.listener = listener;
    }

    /**
     * The track type in the name tells apart the threads of different tracks.
     */
    public static String callbackThreadName(int trackType) {
        return "CodecCallback:" + trackType;
    }

    public static String queueingThreadName(int trackType) {
        return "CodecQueueing:" + trackType;
    }

    /** Starts the adapter's threads, then configures and starts the codec with its callbacks on the callback thread. */
    public static void configure(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        // The thread must be started before its looper exists to build the Handler; setCallback
        // comes before configure, as MediaCodec needs for asynchronous mode.
        adapter.callbackThread.start();
        adapter.codec.setCallback(adapter.new Callback(), new Handler(adapter.callbackThread.getLooper()));
        if (adapter.queueOnQueueingThread) {
            adapter.queueingThread.start();
            adapter.queueingHandler = new Handler(adapter.queueingThread.getLooper());
        }
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.codec.start();
    }

    final class Callback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
            // The lock is shared with the dequeue methods; the listener is called after it is
            // released, so it runs without holding the adapter.
            synchronized (CodecAdapter.this) {
                availableInputs.add(index);
            }
            if (listener != null) {
                listener.onInputBufferAvailable(mediaCodec, index);
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
            synchronized (CodecAdapter.this) {
                availableOutputs.add(index);
                outputInfos.add(info);
            }
            if (listener != null) {
                listener.onOutputBufferAvailable(mediaCodec, index, info);
            }
        }

        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
            synchronized (CodecAdapter.this) {
                error = e;
            }
            if (listener != null) {
                listener.onError(mediaCodec, e);
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {
            synchronized (CodecAdapter.this) {
                availableOutputs.add(-2);
                // An empty BufferInfo keeps outputInfos aligned with availableOutputs, one info
                // per index.
                outputInfos.add(new MediaCodec.BufferInfo());
                formats.add(format);
            }
            if (listener != null) {
                listener.onOutputFormatChanged(mediaCodec, format);
            }
        }
    }

    /**
     * Called only from synchronized methods; it clears the error before throwing, so an error is
     * thrown once.
     */
    private void maybeThrowError() {
        if (error != null) {
            MediaCodec.CodecException e = error;
            error = null;
            throw e;
        }
    }

    @Override
    public synchronized int dequeueInputBufferIndex() {
        maybeThrowError();
        Integer index = availableInputs.poll();
        return index == null ? -1 : index;
    }

    @Override
    public synchronized int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        // Example: outputs 3, then a format change, then 5 leave [3, -2, 5]; three calls return 3
        // with its info copied, -2 with currentFormat set, then 5, and a fourth returns -1.
        maybeThrowError();
        Integer index = availableOutputs.poll();
        if (index == null) {
            return -1;
        }
        MediaCodec.BufferInfo info = outputInfos.poll();
        if (index == -2) {
            currentFormat = formats.poll();
        } else {
            // The queued info is copied into the caller's object rather than handed out.
            bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);
        }
        return index;
    }

    @Override
    public synchronized MediaFormat getOutputFormat() {
        return currentFormat;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (queueingHandler != null) {
            // The posted task keeps the arguments, and tasks run in post order, so the codec gets
            // inputs in the order given.
            queueingHandler.post(() -> codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
        } else {
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        }
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags) {
        if (queueingHandler != null) {
            queueingHandler.post(() -> codec.queueSecureInputBuffer(index, offset, cryptoInfo.cryptoInfo, presentationTimeUs, flags));
        } else {
            codec.queueSecureInputBuffer(index, offset, cryptoInfo.cryptoInfo, presentationTimeUs, flags);
        }
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void setOutputTimestamp(int index, long timestampNs) {
        // The long overload of releaseOutputBuffer renders the buffer at that time in nanoseconds.
        codec.releaseOutputBuffer(index, timestampNs);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void setMode(int mode) {
        codec.setVideoScalingMode(mode);
    }

    @Override
    public void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public boolean isEnded() {
        return released;
    }

    /** Drops the queued buffers and flushes the codec, then starts it again to take new input. */
    @Override
    public void flush() {
        // Queue tasks not yet run are dropped, then the caller blocks until a marker posted behind
        // any running task opens, so no queue call reaches the codec after the flush.
        if (queueingHandler != null) {
            queueingHandler.removeCallbacksAndMessages(null);
            ConditionVariable queueingIdle = new ConditionVariable();
            queueingHandler.post(queueingIdle::open);
            queueingIdle.block();
        }
        synchronized (this) {
            availableInputs.clear();
            availableOutputs.clear();
            outputInfos.clear();
            formats.clear();
        }
        // In asynchronous mode the codec gives no new input buffers after a flush until start is
        // called again.
        codec.flush();
        codec.start();
    }

    @Override
    public void release() {
        // A second call returns at once; the threads quit in the finally block even when
        // codec.release throws.
        if (released) {
            return;
        }
        released = true;
        try {
            codec.release();
        } finally {
            callbackThread.quit();
            queueingThread.quit();
        }
    }
}
