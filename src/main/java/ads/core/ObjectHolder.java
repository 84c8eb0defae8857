/*
 * Mutable, unsynchronized box holding one object reference, read and written directly.
 */
package ads.core;

public final class ObjectHolder {
  public Object value;

  public final Object getValue() {
    return value;
  }

  public final void setValue(Object obj) {
    value = obj;
  }
}
