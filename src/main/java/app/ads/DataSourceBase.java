package app.ads;

import java.io.IOException;

/** Something that bytes are read from. */
public interface DataSourceBase {
    /** Reads up to length bytes into buffer from offset; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
