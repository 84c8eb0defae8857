package app.ads;

import client.AdCallbackHolder;
import client.AdResultParcel;

public final class ActionAdapter implements ListenerTask {
    public final AdResultParcel action;

    public ActionAdapter(AdResultParcel adResultParcel) {
        this.action = adResultParcel;
    }

    @Override
    public final void runOn(Object obj) {
        // obj must be an AdCallbackHolder. It receives the parcel captured at construction.
        AdResultParcel adResultParcel = this.action;
        ((AdCallbackHolder) obj).onAdResult(adResultParcel);
    }
}
