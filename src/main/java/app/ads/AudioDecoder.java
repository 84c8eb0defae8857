/*
 * Declares the operations of an audio decoding component. A caller configures it with a format,
 * feeds input through readFrame or queueInput, drains results with dequeueOutput, and drives it
 * with start, pause, stop, flush, reset and release. configure and readFrame can throw checked
 * exceptions.
 */
package app.ads;

import java.nio.ByteBuffer;

public interface AudioDecoder {
    AudioBuffer dequeueOutput();

    void flush();

    void configure(Format format, int encoding, int[] outputChannels) throws ConfigureException;

    void reset();

    boolean isEndOfStream();

    boolean hasOutput();

    long getPosition(boolean frames);

    boolean readFrame(ByteBuffer buffer, long timestamp, int position) throws DecodeException;

    void start();

    void setEnabled(boolean enabled);

    void setCallback(AudioCallback callback);

    void release();

    boolean isSupported(Format format);

    void setPlaybackRate(float rate);

    void setSource(ScaleKey scaleKey);

    void setFormat(LogSessionWrapper logSessionWrapper);

    int getSupportLevel(Format format);

    void pause();

    void setMode(int mode);

    void queueInput(AudioBuffer audioBuffer);

    void setListener(AudioListener listener);

    void stop();
}
