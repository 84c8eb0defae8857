package app.ads;

import java.io.IOException;

/** An error of a sample stream's source, thrown by {@link SampleStream#maybeThrowError()}. */
public class SampleException extends IOException {
    public SampleException(String message, Throwable cause) {
        super(message, cause);
    }
}
