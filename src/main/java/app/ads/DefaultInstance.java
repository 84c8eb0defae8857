/*
 * Exposes a shared instance in INSTANCE; the class declares no other members.
 */
package app.ads;

public final class DefaultInstance implements Factory {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
