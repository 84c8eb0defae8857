/*
 * Holds one SharedInstance created at class load and returns it on every call.
 */
package app.ads;

public final class SharedInstanceHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }
}
