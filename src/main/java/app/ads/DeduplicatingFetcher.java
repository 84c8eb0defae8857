/*
 * Answers a package request by starting one shared pending request or joining the one already
 * running. Callers whose request fails or times out fall back to a direct fetch. The pending
 * request's lock guards its in-progress flag, so concurrent callers share a single result. Every
 * returned future gets a timeout read from a flag, and any failure is then replaced by a fetch
 * through the client provider.
 */
package app.ads;

import android.os.Binder;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.DebugHelper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Starts or joins a pending request for a package and falls back to a direct fetch on failure or timeout. */
public final class DeduplicatingFetcher {
    /**
     * Schedules the timeout applied to each returned future.
     */
    public final ScheduledExecutorService executor;
    /**
     * Runs the fallback fetch after a failure or timeout.
     */
    public final AsyncExecutor store;
    /**
     * State shared by every call; its lock must be held while inProgress is read or set.
     */
    public final PendingRequest pendingRequest;
    public final ClientProvider clientProvider;


    public DeduplicatingFetcher(
            ScheduledExecutorService executor,
            AsyncExecutor store,
            PendingRequest pendingRequest,
            ClientProvider clientProvider) {
        this.executor = executor;
        this.store = store;
        this.pendingRequest = pendingRequest;
        this.clientProvider = clientProvider;
    }

    /** Initiates or joins a pending request. */
    public final ListenableFuture request(PackageRequest adsRequest) {

        String pkg = adsRequest.packageName;
        ServiceLocator.getViewUtils();

        ListenableFuture result;

        // A blank package name skips the shared request and yields ResultCode(1) at once, but it
        // still goes through the timeout and fallback wrapping below.
        if (DebugHelper.isEmpty(pkg)) {
            result = FutureUtil.immediateFuture(new ResultCode(1));
        } else {

            final PendingRequest pendingRequest = this.pendingRequest;
            // Holding the lock makes the check and the setting of inProgress one step, so two
            // callers can't both start a request; the later one gets the earlier one's result.
            synchronized (pendingRequest.lock) {
                if (pendingRequest.inProgress) {
                    result = pendingRequest.result;
                } else {
                    pendingRequest.inProgress = true;
                    pendingRequest.request = adsRequest;
                    pendingRequest.lifecycle.start();
                    // Once the shared result completes, execute() runs on the utility executor.
                    pendingRequest.result.addListener(() -> pendingRequest.execute(), AdExecutors.utilityExecutor);
                    result = pendingRequest.result;
                }
            }
        }

        // Read here on the calling thread, because Binder.getCallingUid reports the caller of the
        // current transaction only on that thread; the fallback lambda may run later elsewhere.
        final int callingUid = Binder.getCallingUid();

        // The limit comes from the TIMEOUT flag on each call and is counted in seconds on the
        // scheduled executor.
        FutureWrapper futWrapper =
                (FutureWrapper) FutureUtil.withTimeout(
                        FutureWrapper.from(result),
                        ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.TIMEOUT)).intValue(),
                        TimeUnit.SECONDS,
                        executor);

        // Any Throwable from the wrapped future, a timeout included, is replaced by a direct fetch
        // for the same request and captured caller UID.
        return FutureUtil.catching(
                futWrapper,
                Throwable.class,
                throwable -> {
                    SlotRequest fet = (SlotRequest) clientProvider.get();
                    return fet.fetch(adsRequest, callingUid);
                },
                store);
    }

}
