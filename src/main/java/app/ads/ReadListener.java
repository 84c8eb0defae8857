/*
 * Declares four reader operations: setting an output sink, a boolean check on input, seeking to a
 * byte position and time, and reading into a position holder.
 */
package app.ads;

import java.io.EOFException;
import java.io.IOException;

public interface ReadListener {
    void setSink(final ExtractorOutput sink);
    boolean skip(ExtractorInput position) throws EOFException, InterruptedException;
    void seek(final long position, long timeUs);
    int read(ExtractorInput buffer, PositionHolder options) throws EOFException, InterruptedException, IOException;
}
