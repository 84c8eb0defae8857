/*
 * Holds one AdErrorParcel and, on each accept call, casts the argument to ErrorHandler and hands
 * it that parcel. An argument of any other type throws ClassCastException.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ConsumerAdapter implements ValueCallback2 {
    public final AdErrorParcel consumer;

    public ConsumerAdapter(AdErrorParcel parcel) {
        this.consumer = parcel;
    }

    @Override
    public final void accept(Object obj) {
        AdErrorParcel adErrorParcel = consumer;
        ((ErrorHandler) obj).handleError(adErrorParcel);
    }
}
