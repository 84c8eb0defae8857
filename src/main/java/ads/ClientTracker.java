/*
 * Wraps a signal provider that is built once, possibly on a background thread, and forwards each
 * SignalProvider call to whichever of two held providers the current mode selects. The constructor
 * reads feature flags from AdServiceRegistry and picks mode 2 or 1. It then runs run() inline or
 * on AdExecutors.defaultExecutor, and run() fills syncSignals or asyncSignals before releasing
 * initLatch. The getSignal methods block on that latch. recordEvent and recordMotionEvent never
 * block: events that arrive before a provider exists are queued in pendingEvents and replayed by
 * flushPendingEvents before the next forwarded call.
 */
package ads;

import ads.client.AdServiceLocator;
import ads.client.AdServiceRegistry;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdExecutors;
import app.ads.AdLog;
import app.ads.AdUtils2;
import app.ads.AdsInterstitialFactory;
import app.ads.FeatureFlags3;
import app.ads.MetricsRecorder;
import sponge.SessionIds;
import sponge.SignalLoader;
import sponge.SignalProvider;
import sponge.SignalSession;
import app.ads.VersionInfo;

public final class ClientTracker implements Runnable, SignalProvider {
    /**
     * Kept for the background task started in run(), because config is set to null once run()
     * finishes.
     */
    public final VersionInfo sourceConfig;
    /**
     * Like sourceConfig, this outlives the nulling of context at the end of run(). It holds the
     * context as passed, and toApplicationContext converts it when used.
     */
    public final Context appContext;
    /**
     * Set to null in run()'s finally block, together with context, so only run() and
     * refreshSignals() read them.
     */
    public VersionInfo config;
    public Context context;
    public final MetricsRecorder eventLogger;
    public final Executor executor;
    public final boolean fallbackOnFail;
    public final boolean isTestMode;
    /**
     * Released in run()'s finally block whether or not provider creation succeeded. awaitInit
     * waits here until then.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Holds the result of initSignals(). While it is false and preferOnline is set, resolveMode
     * forces mode 1.
     */
    public boolean initialized = false;
    /**
     * 2 selects asyncSignals and 1 selects syncSignals. run() drops it to 1 when the async session
     * is unusable.
     */
    public int mode;
    public final AtomicReference<SignalProvider> asyncSignals = new AtomicReference<>();
    /**
     * Holds either one-element arrays (a MotionEvent) or three-element arrays (three Integers),
     * and flushPendingEvents tells them apart by length.
     */
    public final List<Object[]> pendingEvents = new Vector();
    public final boolean preferOnline;
    public final AtomicReference<SignalProvider> syncSignals = new AtomicReference<>();

    public static final Context toApplicationContext(Context context2) {
        Context applicationContext = context2.getApplicationContext();
        return applicationContext == null ? context2 : applicationContext;
    }

    public static MetricsRecorder getEventLogger(ClientTracker tracker) {
        return tracker.eventLogger;
    }

    /**
     * Returns false, after logging, only when the waiting thread is interrupted. Callers then
     * return an empty string.
     */
    public final boolean awaitInit() {
        try {
            this.initLatch.await();
            return true;
        } catch (InterruptedException e) {
            AdLog.error("Interrupted during GADSignals creation.", e);
            return false;
        }
    }

    /**
     * onlineModeFlag gives mode 2 when true and mode 1 otherwise. initSignals runs here when
     * eagerInitFlag is false and inside run() when it is true, so the constructor path runs it
     * once.
     */
    public ClientTracker(Context context2, VersionInfo versionInfo) {
        this.context = context2;
        this.appContext = context2;
        this.config = versionInfo;
        this.sourceConfig = versionInfo;
        this.executor = Executors.newCachedThreadPool();
        // isTestMode is assigned inside the argument list, so the same flag value feeds both the
        // field and MetricsRecorder.create.
        this.eventLogger = MetricsRecorder.create(context2, this.executor, this.isTestMode = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.metricsFlag)).booleanValue());
        this.preferOnline = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.preferOnlineFlag)).booleanValue();
        this.fallbackOnFail = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.fallbackFlag)).booleanValue();
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.onlineModeFlag)).booleanValue()) {
            this.mode = 2;
        } else {
            this.mode = 1;
        }
        if (!((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.eagerInitFlag)).booleanValue()) {
            this.initialized = initSignals();
        }
        // With deferInitFlag set, run() is always queued on the default executor, and
        // AdServiceLocator.initialize() is not called here.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.deferInitFlag)).booleanValue()) {
            AdExecutors.defaultExecutor.execute(this);
            return;
        }
        AdServiceLocator.initialize();
        // On the main thread run() is queued, so signal creation never runs there. On any other
        // thread it runs inline, and the constructor returns only after initLatch is released.
        if (AdUtils2.isMainThread()) {
            AdExecutors.defaultExecutor.execute(this);
        } else {
            run();
        }
    }

    /**
     * Waits for run() to finish, optionally logs the view with code 4, then replays queued events
     * before asking the active provider, so that provider sees earlier events first. It returns an
     * empty string if interrupted or if no provider was stored.
     */
    @Override // sponge.SignalProvider
    public final String getSignal(Context context2, String str, View view, Activity activity) {
        if (!awaitInit()) {
            return "";
        }
        SignalProvider activeSignals = getActiveSignals();
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.viewLogFlag)).booleanValue()) {
            ServiceLocator.getViewUtils().logViewEvent(view, 4, null);
        }
        if (activeSignals == null) {
            return "";
        }
        flushPendingEvents();
        return activeSignals.getSignal(toApplicationContext(context2), str, view, activity);
    }

    /**
     * May return null before run() has stored a provider, or when the selected reference was never
     * set.
     */
    public final SignalProvider getActiveSignals() {
        return resolveMode() == 2 ? this.asyncSignals.get() : this.syncSignals.get();
    }

    /**
     * Builds a SignalLoader with a fresh id from SessionIds and a TimingListener bound to this
     * tracker, and returns the boolean from load(1).
     */
    public final boolean initSignals() {
        return new SignalLoader(this.context, SessionIds.nextId(this.context, this.eventLogger), new TimingListener(this), ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.cacheFlag)).booleanValue()).load(1);
    }

    /**
     * Unlike the event methods, a view registered while no provider exists is dropped, not queued.
     */
    @Override // sponge.SignalProvider
    public final void registerView(View view) {
        SignalProvider activeSignals = getActiveSignals();
        if (activeSignals != null) {
            activeSignals.registerView(view);
        }
    }

    @Override // sponge.SignalProvider
    public final String getSignal(Context context2, String str, View view) {
        return getSignal(context2, str, view, null);
    }

    /**
     * Flushes the queue before forwarding to keep the original order. Without a provider, the
     * three ints are boxed and queued.
     */
    @Override // sponge.SignalProvider
    public final void recordEvent(int i, int i2, int i3) {
        SignalProvider activeSignals = getActiveSignals();
        if (activeSignals != null) {
            flushPendingEvents();
            activeSignals.recordEvent(i, i2, i3);
            return;
        }
        this.pendingEvents.add(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
    }

    /**
     * Only with clickPathFlag set does this wait on initLatch. Otherwise it reads whichever
     * provider is present now, which may be none yet. Unlike getSignal, it logs the view with code
     * 2, flushes no queued events and passes the context unconverted.
     */
    @Override // sponge.SignalProvider
    public final String collectSignal(Context context2, View view, Activity activity) {
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.clickPathFlag)).booleanValue()) {
            if (!awaitInit()) {
                return "";
            }
            SignalProvider activeSignals = getActiveSignals();
            if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.viewLogFlag)).booleanValue()) {
                ServiceLocator.getViewUtils().logViewEvent(view, 2, null);
            }
            if (activeSignals != null) {
                return activeSignals.collectSignal(context2, view, activity);
            }
        } else {
            SignalProvider activeSignals2 = getActiveSignals();
            if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.viewLogFlag)).booleanValue()) {
                ServiceLocator.getViewUtils().logViewEvent(view, 2, null);
            }
            if (activeSignals2 != null) {
                return activeSignals2.collectSignal(context2, view, activity);
            }
        }
        return "";
    }

    @Override // sponge.SignalProvider
    public final void recordMotionEvent(MotionEvent motionEvent) {
        SignalProvider activeSignals = getActiveSignals();
        if (activeSignals != null) {
            flushPendingEvents();
            activeSignals.recordMotionEvent(motionEvent);
            return;
        }
        this.pendingEvents.add(new Object[]{motionEvent});
    }

    /**
     * The provider is read before taking the lock. The list's own monitor is held while replaying,
     * so a concurrent Vector.add waits until after clear() and is not lost. Entries of any other
     * length are skipped but still cleared.
     */
    public final void flushPendingEvents() {
        SignalProvider activeSignals = getActiveSignals();
        synchronized (this.pendingEvents) {
            if (!this.pendingEvents.isEmpty() && activeSignals != null) {
                for (Object[] objArr : this.pendingEvents) {
                    if (objArr.length == 1) {
                        activeSignals.recordMotionEvent((MotionEvent) objArr[0]);
                    } else if (objArr.length == 3) {
                        activeSignals.recordEvent(((Integer) objArr[0]).intValue(), ((Integer) objArr[1]).intValue(), ((Integer) objArr[2]).intValue());
                    }
                }
                this.pendingEvents.clear();
            }
        }
    }

    /**
     * Example: preferOnline true and initialized false give 1 even when mode is 2. preferOnline
     * false gives mode unchanged.
     */
    public final int resolveMode() {
        return (!this.preferOnline || this.initialized) ? this.mode : 1;
    }

    /**
     * Reads config and context, so it only works before run()'s finally block sets them to null.
     */
    public final void refreshSignals(boolean z) {
        this.syncSignals.set(AdsInterstitialFactory.createLegacy(this.config.sdkVersion, toApplicationContext(this.context), z, this.mode));
    }

    /**
     * z is true for a release config unless forceRefreshFlag is set. Effective mode 1 stores a
     * sync provider. Effective mode 2 stores the async session, then falls back to mode 1 if the
     * session is not ready and fallbackOnFail is set, or if creation throws NullPointerException,
     * which is logged with code 2031.
     */
    @Override
    public final void run() {
        try {
            if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.eagerInitFlag)).booleanValue()) {
                this.initialized = initSignals();
            }
            boolean z = this.config.isRelease && !((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.forceRefreshFlag)).booleanValue();
            if (resolveMode() == 1) {
                refreshSignals(z);
                // Reached only when preferOnline forced mode 1 before initialization succeeded. A
                // session is still prepared in the background, but it is never stored in
                // asyncSignals.
                if (this.mode == 2) {
                    // Builds the full session in the background; the fields read here survive the cleanup below.
                    this.executor.execute(() -> {
                        long startMillis = System.currentTimeMillis();
                        try {
                            SignalSession.create(this.sourceConfig.sdkVersion, toApplicationContext(this.appContext), z, this.isTestMode).prepare();
                        } catch (NullPointerException e) {
                            this.eventLogger.logError(2027, System.currentTimeMillis() - startMillis, e);
                        }
                    });
                    return;
                }
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            try {
                SignalSession create = SignalSession.create(this.config.sdkVersion, toApplicationContext(this.context), z, this.isTestMode);
                this.asyncSignals.set(create);
                // asyncSignals keeps the session, but after mode becomes 1, getActiveSignals reads
                // the sync provider instead.
                if (this.fallbackOnFail && !create.isReady()) {
                    this.mode = 1;
                    refreshSignals(z);
                }
            } catch (NullPointerException e) {
                this.mode = 1;
                refreshSignals(z);
                this.eventLogger.logError(2031, System.currentTimeMillis() - currentTimeMillis, e);
            }
        } finally {
            // Runs even after an exception, so callers blocked in awaitInit are always released.
            this.initLatch.countDown();
            this.context = null;
            this.config = null;
        }
    }

    /**
     * Has the same wait, flush and empty-string fallbacks as the four-argument getSignal, but does
     * no view logging.
     */
    @Override // sponge.SignalProvider
    public final String getSignal(Context context2) {
        if (!awaitInit()) {
            return "";
        }
        SignalProvider activeSignals = getActiveSignals();
        if (activeSignals == null) {
            return "";
        }
        flushPendingEvents();
        return activeSignals.getSignal(toApplicationContext(context2));
    }
}
