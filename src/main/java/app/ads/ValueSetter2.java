package app.ads;

public final class ValueSetter2 implements ObjectConsumer {
    public final AdsApiTypes.AdErrorParcel settings;

    public ValueSetter2(AdsApiTypes.AdErrorParcel adErrorParcel) {
        this.settings = adErrorParcel;
    }

    @Override
    public final void apply(Object obj) {
        ((AdServiceInterface3) obj).setMode(settings.mode);
    }
}
