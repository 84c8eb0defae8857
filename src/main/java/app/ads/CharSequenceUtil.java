/*
 * Converts any non-null object to a CharSequence.
 */
package app.ads;

/**
 * Utility functions for {@link CharSequence}.
 */
public final class CharSequenceUtil {

  /**
   * Null throws NullPointerException; a CharSequence returns as is, anything else via toString, so
   * a StringBuilder returns itself and the Integer 5 returns "5".
   */
  public static final CharSequence toCharSequence(
      Object arg, String revealContentErrorMessage) {
    if (arg == null) {
      throw new NullPointerException();
    }
    if (arg instanceof CharSequence) {
      return (CharSequence) arg;
    }
    return arg.toString();
  }
}
