/*
 * Extractor contract: init binds an output, sniff probes an input, read pulls from it with a
 * position holder.
 */
package app.ads;

import java.io.EOFException;
import java.io.IOException;

public interface Extractor2 {
    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder position) throws IOException;

    void seek(long j, long j2);

    boolean sniff(ExtractorInput input) throws EOFException;
}
