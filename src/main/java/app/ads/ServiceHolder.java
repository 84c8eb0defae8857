/*
 * Keeps the ServiceDelegate passed in; the ServiceOptions argument is accepted but not stored.
 */
package app.ads;

public final class ServiceHolder {
    public final ServiceDelegate service;

    public ServiceHolder(ServiceDelegate service, ServiceOptions serviceDescription) {
        this.service = service;
    }
}
