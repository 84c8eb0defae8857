/*
 * Immutable carrier for one media sample: input and output ByteBuffers plus a presentation time,
 * duration and offset, exposed through static getters that take the holder as their argument.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class MediaSampleHolder {
    /**
     * Both buffers are stored by reference, so changes made to their contents or positions through
     * other references show through the holder.
     */
    public final ByteBuffer inputBuffer;
    public final long presentationTime;
    public final long durationUs;
    public final long offset;
    public final ByteBuffer outputBuffer;

    public MediaSampleHolder(ByteBuffer inputBuffer, long presentationTime, long durationUs, long offset, ByteBuffer outputBuffer, Placeholder32 marker) {
        this.inputBuffer = inputBuffer;
        this.presentationTime = presentationTime;
        this.durationUs = durationUs;
        this.offset = offset;
        this.outputBuffer = outputBuffer;
    }

    public static ByteBuffer getInputBuffer(MediaSampleHolder holder) {
        return holder.inputBuffer;
    }

    public static long getPresentationTime(MediaSampleHolder holder) {
        return holder.presentationTime;
    }

    public static long getOffset(MediaSampleHolder holder) {
        return holder.offset;
    }

    public static ByteBuffer getOutputBuffer(MediaSampleHolder holder) {
        return holder.outputBuffer;
    }

    public static long getDurationUs(MediaSampleHolder holder) {
        return holder.durationUs;
    }
}
