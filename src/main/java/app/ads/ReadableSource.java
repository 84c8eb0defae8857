package app.ads;

import java.io.EOFException;

/**
 * Implementations may report the end of input with EOFException.
 */
public interface ReadableSource {
    ReadResult read(MappedFileChannel channel, ReadOptions readOptions) throws EOFException;
}
