package app.ads;

public final class ConsumerAdapter implements Consumer {
    public final AdsApiTypes.AdErrorParcel consumer;

    public ConsumerAdapter(AdsApiTypes.AdErrorParcel parcel) {
        this.consumer = parcel;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be an ErrorHandler; it receives the stored error parcel.
        AdsApiTypes.AdErrorParcel adErrorParcel = consumer;
        ((ErrorHandler) obj).handleError(adErrorParcel);
    }
}
