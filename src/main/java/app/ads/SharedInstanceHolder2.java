/*
 * Holds one DefaultObjectProvider created at class load and returns it to every caller.
 */
package app.ads;

public final class SharedInstanceHolder2 {
  public static final DefaultObjectProvider INSTANCE = new DefaultObjectProvider();

  public static DefaultObjectProvider getInstance() {
    return INSTANCE;
  }
}
