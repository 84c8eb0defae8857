/*
 * IOException wrapping any throwable. Its message is "Unexpected" followed by the cause's simple
 * class name and the cause's message.
 */
package app.ads;

import java.io.IOException;

public final class WrappedException extends IOException {
    public WrappedException(Throwable cause) {
        // A null cause throws NullPointerException here, since its class is read.
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
