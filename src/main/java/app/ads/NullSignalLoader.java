/*
 * Casts its input to an InputStream, reads nothing from it, and returns a completed future of
 * null. A shared static instance is provided.
 */
package app.ads;

import java.io.InputStream;

public final class NullSignalLoader implements Function {
  public static final NullSignalLoader instance = new NullSignalLoader();

  @Override
  public final ListenableFuture apply(Object input) {
    InputStream stream = (InputStream)input;
    return FutureUtil.immediateFuture(null);
  }
}
