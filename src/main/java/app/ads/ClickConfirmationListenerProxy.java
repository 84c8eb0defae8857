package app.ads;

import android.os.IBinder;

/**
 * Binder proxy for a native ad's unconfirmed-click listener (AdListenerBinder) held by another
 * process; the native ad only hands it on.
 */
public final class ClickConfirmationListenerProxy extends BinderProxy implements AdListenerBinder {
    public ClickConfirmationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }
}
