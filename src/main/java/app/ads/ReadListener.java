package app.ads;

import java.io.EOFException;

public interface ReadListener {
    void setSink(final EventListener4 sink);
    boolean skip(Source position) throws EOFException, InterruptedException;
    void seek(final long position, long timeUs);
    int read(Source buffer, ReadOptions options) throws EOFException, InterruptedException, ReadException;
}
