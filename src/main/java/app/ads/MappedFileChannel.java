/*
 * Closeable file abstraction that reads into buffers, maps a region, truncates, and reports size
 * and position.
 */
package app.ads;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface MappedFileChannel extends Closeable {

    int read(ByteBuffer buffer);

    ByteBuffer map(long offset, long size) throws IOException;

    void truncate(long newSize);

    long size();

    long position();

}  // END INTERFACE
