package app.ads;

public final class ValueSetter implements ValueAcceptor {
    public final FlagRegistry.AdResultParcel wrapped;

    public ValueSetter(FlagRegistry.AdResultParcel adResultParcel) {
        this.wrapped = adResultParcel;
    }

    @Override
    public final void accept(Object obj) {
        ((FlagRegistry.Option) obj).setValue(this.wrapped);
    }
}
