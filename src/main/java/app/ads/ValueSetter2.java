package app.ads;

import ads.client.AdErrorParcel;

public final class ValueSetter2 implements RemoteInvocation {
    public final AdErrorParcel settings;

    public ValueSetter2(AdErrorParcel adErrorParcel) {
        this.settings = adErrorParcel;
    }

    /**
     * Casts the target to AdServiceInterface3 and passes the stored parcel's code to setMode. A
     * target of any other type throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdServiceInterface3) obj).setMode(settings.code);
    }
}
