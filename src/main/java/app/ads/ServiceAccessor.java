/*
 * Eagerly creates one ServiceAccessorImpl and always returns that instance.
 */
package app.ads;

public final class ServiceAccessor {
    public static final ServiceAccessorImpl INSTANCE = new ServiceAccessorImpl();

    public static ServiceAccessorImpl getInstance() {
        return INSTANCE;
    }
}
