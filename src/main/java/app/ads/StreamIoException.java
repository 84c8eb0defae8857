/*
 * An IOException subtype with no message or cause of its own.
 */
package app.ads;

import java.io.IOException;

public final class StreamIoException extends IOException {
}
