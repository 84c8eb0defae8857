/*
 * Holds a single shared token, exposed as INSTANCE.
 */
package app.ads;

public final class SharedInstance implements Token {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
