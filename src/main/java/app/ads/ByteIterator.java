package app.ads;

import java.util.Iterator;

/** Iterates over the bytes of a {@link ByteString} without boxing them. */
public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}
