/*
 * Holds one SharedConstant created at class load and returns it to every caller.
 */
package app.ads;

public final class ConstantHolder {
  public static final SharedConstant INSTANCE = new SharedConstant();

  public static SharedConstant getInstance() {
    return INSTANCE;
  }
}
