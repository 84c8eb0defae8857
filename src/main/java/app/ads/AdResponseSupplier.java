/*
 * Provides the AdConfigData held by the wrapped AdapterRequest, checked with
 * Preconditions.checkNotNullRef before it is returned; get and getTransaction fetch it the same
 * way, one untyped and one typed.
 */
package app.ads;

import app.common.Preconditions;

public final class AdResponseSupplier implements Provider3 {
    public final AdapterRequest requestHolder;

    public AdResponseSupplier(AdapterRequest adapterRequestImpl) {
        this.requestHolder = adapterRequestImpl;
    }

    @Override
    public final Object get() {
        AdConfigData transaction = this.requestHolder.getAdConfig();
        Preconditions.checkNotNullRef(transaction);
        return transaction;
    }

    public final AdConfigData getTransaction() {
        AdConfigData transaction = this.requestHolder.getAdConfig();
        Preconditions.checkNotNullRef(transaction);
        return transaction;
    }
}
