/*
 * Provider whose get returns the text encoder from the static service locator on each call.
 */
package app.ads;

import ads.ServiceLocator;

public final class ServiceSupplier implements Provider3 {
    public final ReservedHolderB provider;

    public ServiceSupplier(ReservedHolderB holder) {
        provider = holder;
    }

    @Override
    public final Object get() {
        return ServiceLocator.getTextEncoder();
    }
}
