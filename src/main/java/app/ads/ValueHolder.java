/*
 * Wraps a fixed StoredValue and returns the same reference from every getValue call.
 */
package app.ads;

public final class ValueHolder implements ValueSource {
  public final StoredValue value;

  public ValueHolder(StoredValue value) {
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
