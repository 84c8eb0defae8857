package app.ads;

import java.io.IOException;

/** A local data source failed; the reason code is accepted for the callers' sake and not kept. */
public final class SourceException extends IOException {
    public SourceException(Throwable cause, int reason) {
        super(cause);
    }

    public SourceException(String message, Throwable cause, int reason) {
        super(message, cause);
    }
}
