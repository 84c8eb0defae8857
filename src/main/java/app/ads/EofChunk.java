/*
 * A MappedBox built with the fixed code "eof " whose parse reads no bytes from the buffer.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class EofChunk extends MappedBox {


    public EofChunk(String fourcc) {
        super("eof ");
    }

    @Override
    public final void parse(ByteBuffer buffer) {

    }
}
