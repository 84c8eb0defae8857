/*
 * Reads the wire format from an input stream, keeping every byte read so far in one buffer that
 * refill grows on demand.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Reads the wire format from a stream, keeping what it has read in a growing buffer. */
public final class StreamCodedReader extends ArrayCodedReader {
    public final InputStream input;

    public StreamCodedReader(InputStream input, int bufferSize, Object unused) {
        super(new byte[bufferSize], 0, 0, false, null);
        this.input = input;
    }

    @Override
    protected boolean refill(int count) {
        int wanted = bufferEnd + count;
        if (wanted > buffer.length) {
            // The buffer grows to at least double its size: with 64 bytes full and 10 wanted, it
            // grows to max(74, 128) = 128.
            buffer = Arrays.copyOf(buffer, Math.max(wanted, buffer.length * 2));
        }
        try {
            while (bufferEnd < wanted) {
                // Reads into all the free space, so one call may bring in more than asked.
                int read = input.read(buffer, bufferEnd, buffer.length - bufferEnd);
                // At end of stream, or on a zero read, refill returns false, and any bytes already
                // read stay counted in bufferEnd.
                if (read <= 0) {
                    return false;
                }
                bufferEnd += read;
            }
            return true;
        } catch (InvalidProtocolBufferException e) {
            // The exception is marked as coming from the stream before it is rethrown unchecked.
            e.setThrownFromInputStream();
            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
}
