/*
 * IOException type for stream format problems; its constructor sets no message or cause.
 */
package app.ads;

import java.io.IOException;

public final class StreamFormatException extends IOException {
  public StreamFormatException(int formatResult) {
  }
}
