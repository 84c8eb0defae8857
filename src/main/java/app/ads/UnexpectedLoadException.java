package app.ads;

import java.io.IOException;

/** A load that failed with something other than an IOException, which it wraps. */
public final class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        super(cause);
    }
}
