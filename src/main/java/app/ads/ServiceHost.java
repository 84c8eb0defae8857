package app.ads;

import java.io.IOException;
import java.security.MessageDigest;

/** Data that can be fed, a slice at a time, into message digests. */
public interface ServiceHost {
    /** Feeds length bytes from position on into each digest. */
    void updateDigests(MessageDigest[] digests, long position, int length) throws IOException;

    long getDataLength();
}
