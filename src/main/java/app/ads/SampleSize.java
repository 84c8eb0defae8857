/*
 * An immutable width and height pair, with a shared EMPTY instance of zero size. Equality and hash
 * code use only width and height.
 */
package app.ads;

public final class SampleSize {

  public static final SampleSize EMPTY = new SampleSize(0, 0, 0);
  public static final Factory defaultSettings = DefaultInstance.INSTANCE;
  public final int flags;
  public final int width;
  public final int height;

  public SampleSize(int flags, int width, int height) {
    this.flags = 0;
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SampleSize)) {
      return false;
    } else {
      SampleSize size = (SampleSize) other;
      return this.width == size.width && this.height == size.height;
    }
  }

  @Override
  public final int hashCode() {
    // Example: width 2 and height 3 give (2 + 16337) * 31 + 3 = 506512.
    return (this.width + 16337) * 31 + this.height;
  }
}
