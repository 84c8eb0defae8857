package app.ads;

import ads.client.AdResultParcel;
import ads.client.Option;

public final class ValueSetter implements ValueAcceptor {
    public final AdResultParcel wrapped;

    public ValueSetter(AdResultParcel adResultParcel) {
        this.wrapped = adResultParcel;
    }

    @Override
    public final void accept(Object obj) {
        ((Option) obj).setValue(this.wrapped);
    }
}
