/*
 * Shows an overlay by waiting on a future for its AdOverlayInfoParcel and then launching the
 * overlay with that parcel and the given context.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ad.overlay.OverlayLauncher;
import ads.ServiceLocator;

import java.util.concurrent.ExecutionException;

public final class OverlayShowAction implements AdShower {

    public final DelegatingFuture future;

    public OverlayShowAction(DelegatingFuture future) {
        this.future = future;
    }

    @Override
    public final void show(boolean muted, Context context, TimedShowSet timedShowSet) throws ExecutionException {
        DelegatingFuture future = this.future;
        // future.get() blocks until the parcel is ready; any exception, including a failed cast,
        // reaches the caller as an ExecutionException.
        try {
            ServiceLocator.getParamsCreator();
            OverlayLauncher.launch(context, (AdOverlayInfoParcel) future.get(), true);
        } catch (ExecutionException e) {
            // Rethrown unchanged so it is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here for callers further up to see.
                Thread.currentThread().interrupt();
            }
            throw new ExecutionException(e);
        }
    }
}
