/*
 * Holds one SharedObject created at class load and returns it to every caller.
 */
package app.ads;

public final class ObjectHolder {
  public static final SharedObject INSTANCE = new SharedObject();

  public static SharedObject getInstance() {
    return INSTANCE;
  }
}
