/*
 * Turns ad lifecycle events into a one-shot result. The first of an impression, a timeout or a
 * failure completes resultFuture: true for the first two, an exception for a failure. Depending on
 * the configured stage, the loader is notified once, either on render or on load when stage 2 has
 * a zero timeout. The methods that settle the future and the timeout task all synchronize on this
 * instance, so any later event sees the future done and returns.
 */
package app.ads;

import ads.client.AdErrorParcel;
import ads.client.AdServiceRegistry;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AdRequestTask implements AdLifecycleListener, AdStateListener, AdRenderListener, AdFailureListener {
    public final OneShotListenerSet adLoader;
    public final AdResponseConfig adConfig;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ResultFuture resultFuture = ResultFuture.create();
    /**
     * Pending timeout task. It is set only in stage 2 with a nonzero timeout, and cancelled when
     * an impression or a failure settles the future first.
     */
    public ScheduledFuture timeoutFuture;

    public AdRequestTask(OneShotListenerSet adLoader, AdResponseConfig adConfig, ScheduledExecutorService scheduler, Executor executor) {
        this.adLoader = adLoader;
        this.adConfig = adConfig;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public static OneShotListenerSet getAdLoader(AdRequestTask task) {
        return task.adLoader;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onRewarded(RewardItem criLogHandle, String adId, String logPrefix) {
    }

    /**
     * Does nothing unless the registry flag is true, and only stage 2 acts here. A zero timeout
     * notifies the loader at once. Otherwise TimeoutCallback is attached to run on the executor
     * when the future completes, and a task scheduled after timeoutMillis completes the future
     * with true if nothing has yet.
     */
    @Override
    public final void onAdLoaded() {
        Flag settingsKey = FeatureFlags3.RESULT_TIMEOUT_ENABLED;
        if (!((Boolean) AdServiceRegistry.getInstance().get(settingsKey))) {
            return;
        }
        if (this.adConfig.stage == 2) {
            if (this.adConfig.timeoutMillis == 0) {
                adLoader.notifyOnce();
                return;
            }
            FutureUtil.addCallback(this.resultFuture, new TimeoutCallback(this), this.executor);
            this.timeoutFuture = this.scheduler.schedule(() -> {
                synchronized (this) {
                    if (this.resultFuture.isDone()) {
                        return;
                    }
                    this.resultFuture.set(true);
                }
            }, this.adConfig.timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (this.resultFuture.isDone()) {
            return;
        }
        if (this.timeoutFuture != null) {
            this.timeoutFuture.cancel(true);
        }
        this.resultFuture.set(true);
    }

    @Override
    public final void onAdRendered() {
        // Stages 0 and 1 notify on render; unlike onAdLoaded, this path is not gated by the
        // feature flag.
        int stage = this.adConfig.stage;
        if (stage == 0 || stage == 1) {
            adLoader.notifyOnce();
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
    }

    @Override
    public final void onRewardedVideoStarted() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final synchronized void onAdFailed(AdErrorParcel errorParcel) {
        if (this.resultFuture.isDone()) {
            return;
        }
        if (this.timeoutFuture != null) {
            this.timeoutFuture.cancel(true);
        }
        this.resultFuture.setException(new Exception());
    }
}
