package app.ads;

import java.util.Map;

/** A {@link GmsgHandler} that forwards messages with a fixed source object. */
public final class KeyedCallback implements GmsgHandler {

  /** The object passed to the callback in place of the original source. */
  public final Mapper mapper;

  /** The callback to notify when a message is received. */
  public final GmsgHandler callback;

  public KeyedCallback(Mapper mapper, GmsgHandler callback) {
    this.mapper = mapper;
    this.callback = callback;
  }

  /** Returns the callback associated with the given listener. */
  public static GmsgHandler unwrapCallback(KeyedCallback keyedCallback) {
    return keyedCallback.callback;
  }

  /**
   * The source must be an AdWebView or the cast throws. The callback still receives the mapper in
   * its place.
   */
  @Override
  public void handle(Object input, Map map) {
    AdWebView adWebView = (AdWebView) input;
    callback.handle(mapper, map);
  }
}
