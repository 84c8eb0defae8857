package app.ads;

import android.os.Bundle;

/** Sink that accepts a bundle and ignores it. */
public final class NoOpBundleConsumer implements ValueCallback2 {

  public static final NoOpBundleConsumer INSTANCE = new NoOpBundleConsumer();

  @Override
  public final void accept(Object event) {
    Bundle bundle = (Bundle) event;
    // no-op
  }
}
