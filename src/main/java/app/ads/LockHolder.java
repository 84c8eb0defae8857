/*
 * Holds one final object for use as a monitor; it is created with the holder and never replaced.
 */
package app.ads;

public final class LockHolder {
    public final Object lock = new Object();
}
