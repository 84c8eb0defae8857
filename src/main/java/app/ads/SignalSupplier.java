/*
 * Provider that returns the AdSdkInfoHolder instance for the context carried by its clock
 * supplier, which must be a ContextHolder for the cast to succeed.
 */
package app.ads;

import app.common.Preconditions;

public final class SignalSupplier implements Provider3 {
    public final Provider2 clockSupplier;
    public final ReservedHolderB contextSupplier;

    public SignalSupplier(ReservedHolderB contexts, Provider2 clocks) {
        contextSupplier = contexts;
        clockSupplier = clocks;
    }

    @Override
    public final AdSdkInfoHolder get() {
        AdSdkInfoHolder infoHolder = AdSdkInfoHolder.getInstance(((ContextHolder) clockSupplier).getContext());
        Preconditions.checkNotNullRef(infoHolder);
        return infoHolder;
    }
}
