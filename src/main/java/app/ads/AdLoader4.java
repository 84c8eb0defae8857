package app.ads;

import android.content.Context;

import ads.client.AdServiceLocator;

/**
 * Starts a background load task when the context passes the client check and returns the future
 * of that load; when it fails the check, the future fails.
 */
public final class AdLoader4 {
    public final ListenableFuture loadAd(Context context, int placementId) {
        DelegatingFuture future = new DelegatingFuture();

        AdServiceLocator.initialize();

        // Ensure we have a compatible client version
        if (AdUtils2.isClientVersionCompatible(context)) {
            // Submit work to a task.
            AdExecutors.defaultExecutor.execute(new AdLoadTask(this, context, future));
        } else {
            future.setException(new IllegalStateException("Incompatible client version"));
        }
        return future;
    }
}
