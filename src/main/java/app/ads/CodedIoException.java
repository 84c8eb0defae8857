package app.ads;

import java.io.IOException;

public final class CodedIoException extends IOException {
    /**
     * Calls the no-argument IOException constructor, so message and cause stay null.
     */
    public CodedIoException(int code) {
        // The code is accepted but not kept.
    }
}
