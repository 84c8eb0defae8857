package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ad.overlay.OverlayLauncher;
import ads.AdSettings;
import app.util.Clock;

/**
 * Opens an ad overlay once the wrapped future yields its parcel.
 */
public final class OverlayShowAction implements Clock {

    public final DelegatingFuture future;

    public OverlayShowAction(DelegatingFuture future) {
        this.future = future;
    }

    @Override
    public final void run(boolean z, Context context, Storage storage) {
        DelegatingFuture future = this.future;
        // future.get() blocks until the parcel is ready; any exception, including a failed cast,
        // ends the call with no overlay.
        try {
            AdSettings.getParamsCreator();
            OverlayLauncher.open(context, (AdOverlayInfoParcel) future.get(), true);
        } catch (Exception e) {
        }
    }
}
