/*
 * Stateless InstanceSupplier that exposes one shared instance as INSTANCE.
 */
package app.ads;

public final class InstanceHolder implements InstanceSupplier {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    public InstanceHolder() { }
}
