/*
 * Holds one shared ErrorCodeProvider, created at class load and returned by getInstance.
 */
package app.ads;

public final class RegistryHolder {
  public static final ErrorCodeProvider INSTANCE = new ErrorCodeProvider();

  public static ErrorCodeProvider getInstance() {
    return INSTANCE;
  }
}
