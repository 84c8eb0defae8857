/*
 * Returns the ad unit of the stored AdRequestInfo, from get or getString, after passing it to
 * Preconditions.checkNotNullRef.
 */
package app.ads;

import app.common.Preconditions;

public final class StringSupplierAdapter implements Provider3 {
    public final AdRequestInfo source;

    public StringSupplierAdapter(AdRequestInfo adRequest) {
        this.source = adRequest;
    }

    @Override
    public final Object get() {
        String adUnit = this.source.getAdUnit();
        Preconditions.checkNotNullRef(adUnit);
        return adUnit;
    }

    /**
     * Performs the same lookup and check as get, but is typed as String.
     */
    public final String getString() {
        String adUnit = this.source.getAdUnit();
        Preconditions.checkNotNullRef(adUnit);
        return adUnit;
    }
}
