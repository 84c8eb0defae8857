/*
 * Returns the AdSettings2 taken from the holder's getStream after passing it to
 * Preconditions.checkNotNullRef; get serves the untyped Provider3 contract and provide the typed
 * one, with the same steps.
 */
package app.ads;

import app.common.Preconditions;

public final class ValidatedProvider implements Provider3 {
  public final StreamHolder provider;

  public ValidatedProvider(StreamHolder provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    AdSettings2 input = provider.getStream();
    Preconditions.checkNotNullRef(input);
    return input;
  }

  public AdSettings2 provide() {
    AdSettings2 input = provider.getStream();
    Preconditions.checkNotNullRef(input);
    return input;
  }
}
