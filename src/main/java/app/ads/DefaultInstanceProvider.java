/*
 * Exposes a single shared InstanceSupplier through the static INSTANCE field.
 */
package app.ads;

public final class DefaultInstanceProvider implements InstanceSupplier {

    public static final DefaultInstanceProvider INSTANCE =
            new DefaultInstanceProvider();
}
