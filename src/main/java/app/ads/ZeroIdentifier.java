/*
 * An identifier whose value is always 0, whatever the constructor is passed. All instances are
 * equal and hash to 0, and ZERO is a shared instance.
 */
package app.ads;

public final class ZeroIdentifier {
  public static final ZeroIdentifier ZERO = new ZeroIdentifier(0);
  public final int value;

  public ZeroIdentifier(int unusedValue) {
    this.value = 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    // Any other ZeroIdentifier compares equal, since no field is compared.
    if (other == null || getClass() != other.getClass()) return false;

    ZeroIdentifier that = (ZeroIdentifier) other;

    return true;
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
