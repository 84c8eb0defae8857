/*
 * create() returns the holder's shared instance, while each get() builds a new Version from the
 * same fixed numbers.
 */
package app.ads;

public final class VersionProvider13 implements Provider3 {
    public static VersionProvider13 create() {
        return VersionProvider13Holder.getInstance();
    }

    @Override
    public final Object get() {
        return new Version(13, 14, 1004);
    }
}
