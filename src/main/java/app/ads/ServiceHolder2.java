/*
 * Holds a single ServiceDelegate passed in at construction.
 */
package app.ads;

public final class ServiceHolder2 {
    public final ServiceDelegate delegate;

    public ServiceHolder2(ServiceDelegate serviceDelegate) {
        this.delegate = serviceDelegate;
    }
}
