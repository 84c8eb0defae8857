package app.ads;

import android.os.IBinder;

/** A media content changed listener of another process, as {@link MediaContentStub} receives it. */
public final class ChangedListenerStub extends BinderProxy implements VideoCallbacks {
    public ChangedListenerStub(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }

    @Override
    public final void notifyStateChanged() {
        transactVoid(1, obtainRequestParcel());
    }
}
