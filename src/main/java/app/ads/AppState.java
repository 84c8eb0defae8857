/*
 * Holds the ad client's process-wide state for CSI reporting, network status and granted
 * permissions. initialize runs its setup once under lock: it keeps the application context and
 * version info and hooks csiSession to the logger. It also loads stored settings, creates a
 * CsiReporter only when CSI_ENABLED_FLAG is on and, on Android N and later with
 * NETWORK_CALLBACK_FLAG, registers a network callback, then starts the permissions lookup.
 * getPermissions returns an empty list until appContext is set, while logCsiError and
 * getResources2 use appContext and config as initialize left them.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.ServiceLocator;
import ads.client.AdServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.AdSharedPreferenceManager;
import ads.core.SettingsStore;
import ads.core.VerboseLog;
import app.util.SdkVersions;
import app.wrappers.PackageManagers;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppState {
    /**
     * Guards initialization and the CSI reporter, request sink and enabled cache.
     */
    public final Object lock = new Object();
    public final AdSharedPreferenceManager csiRequestSink = new AdSharedPreferenceManager();
    public final Executor2 csiSession;
    public final AtomicInteger pendingOperations;
    public final FlushQueue flushQueue;
    /**
     * Separate lock for creating the one shared permissions future.
     */
    public final Object permissionsLock;
    /**
     * Read by isNetworkConnected when the network callback path is active.
     */
    public final AtomicBoolean networkAvailable;
    public boolean initialized;
    public Context appContext;
    public VersionInfo config;
    public CsiReporter csiReporter;
    public Boolean csiEnabledCache;
    public ListenableFuture permissionsTask;

    public AppState() {
        // CSI work runs on the default executor and goes to csiRequestSink.
        csiSession = new Executor2(AdExecutors.defaultExecutor, csiRequestSink);
        initialized = false;
        csiReporter = null;
        csiEnabledCache = null;
        pendingOperations = new AtomicInteger(0);
        flushQueue = new FlushQueue(null);
        permissionsLock = new Object();
        networkAvailable = new AtomicBoolean();
    }

    public static VersionInfo getConfig(AppState state) { return state.config; }
    public static CsiReporter getCsiReporter(AppState state) { return state.csiReporter; }
    public static AtomicBoolean getNetworkFlag(AppState state) { return state.networkAvailable; }
    public static Object getPermissionsLockObject(AppState state) { return state.lock; }
    public static Context getAppContextOf(AppState state) { return state.appContext; }

    public final Context getContext() {
        return appContext;
    }

    public final Executor2 getCsiSession() {
        return csiSession;
    }

    public final SettingsStore getCsiRequestSink() {
        synchronized (lock) {
            return csiRequestSink;
        }
    }

    public final void setCsiEnabledCache(Boolean cached) {
        synchronized (lock) {
            csiEnabledCache = cached;
        }
    }

    public final Boolean getCsiEnabledCache() {
        synchronized (lock) {
            return csiEnabledCache;
        }
    }

    public final CsiReporter getCsiReporterInstance() {
        synchronized (lock) {
            return csiReporter;
        }
    }

    public final int getPendingOperationsCount() {
        return pendingOperations.get();
    }

    /**
     * The pending-operations counter is atomic and needs no lock.
     */
    public final void incrementPendingOperations() {
        pendingOperations.incrementAndGet();
    }

    public final void decrementPendingOperations() {
        pendingOperations.decrementAndGet();
    }

    @TargetApi(23)
    public final void initialize(Context context, VersionInfo versionInfo) {
        synchronized (lock) {
            // A second call skips all of this but still reaches the ViewUtils init after the
            // block.
            if (!initialized) {
                appContext = context.getApplicationContext();
                config = versionInfo;
                ServiceLocator.getLogger().addListener(csiSession);
                csiRequestSink.loadPreferencesAsync(appContext);
                ErrorReporter.getInstance(appContext);
                ServiceLocator.getClock();
                // With CSI disabled no reporter exists and getCsiReporterInstance returns null.
                if (!(Boolean) Flags.CSI_ENABLED_FLAG.get()) {
                    VerboseLog.logVerbose("CsiReporterFactory: CSI is not enabled. No CSI reporter created.");
                    csiReporter = null;
                } else {
                    csiReporter = new CsiReporter();
                }
                if (csiReporter != null) {
                    // Registration is handed to a background runner so initialize does not wait on
                    // it.
                    BackgroundRunner.submit(
                        new CsiRegistration(this).asRunnable(),
                        "AppState.registerCsiReporter");
                }
                // isNetworkConnected tests the same SDK and flag condition to decide whether to
                // read networkAvailable instead of asking ConnectivityManager.
                if (SdkVersions.isAtLeastN()
                        && (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.NETWORK_CALLBACK_FLAG)) {
                    ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkStateCallback callback = new NetworkStateCallback(this);
                    connMgr.registerDefaultNetworkCallback(callback);
                }
                initialized = true;
                // Called after appContext is set, since getPermissions returns an empty list
                // without it; this starts the shared lookup early.
                getPermissions();
            }
        }
        ServiceLocator.getViewUtils().init(context, versionInfo.sdkVersion);
    }

    public final boolean isNetworkConnected(Context context) {
        if (SdkVersions.isAtLeastN()
                && (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.NETWORK_CALLBACK_FLAG)) {
            return networkAvailable.get();
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public final void logCsiError(Throwable t, String message) {
        // Reports through the sampled path at the rate in SamplingConfig.RATE; reportThrowable
        // below reports without sampling.
        ErrorReporter.getInstance(appContext).reportSampled(t, message, ((Double) SamplingConfig.RATE.get()).floatValue());
    }

    public final void reportThrowable(Throwable t, String message) {
        ErrorReporter.getInstance(appContext).report(t, message);
    }

    public final void flushCsiQueue() {
        flushQueue.flush();
    }

    public final ListenableFuture getPermissions() {
        // Before initialize, or when CSI_PERMISSIONS_FLAG is on, callers get an already completed
        // empty list and no lookup starts.
        if (appContext == null) return FutureUtil.immediateFuture(new ArrayList<String>());
        if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.CSI_PERMISSIONS_FLAG)) {
            return FutureUtil.immediateFuture(new ArrayList<String>());
        }
        synchronized (permissionsLock) {
            ListenableFuture existing = permissionsTask;
            // The first caller creates the future and each later caller gets that same one, so the
            // package lookup runs once per AppState.
            if (existing != null) return existing;
            // Collects the requested permissions that have been granted.
            permissionsTask = AdExecutors.defaultExecutor.submitCallable(() -> {
                Context unwrapped = ContextUtils.unwrap(appContext);
                ArrayList<String> result = new ArrayList<>();
                PackageInfo info;
                try {
                    info = PackageManagers.get(unwrapped)
                            .getPackageInfo(unwrapped.getApplicationInfo().packageName,
                                    PackageManager.GET_PERMISSIONS);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package yields an empty list.
                    return result;
                }
                if (info.requestedPermissions != null && info.requestedPermissionsFlags != null) {
                    // requestedPermissions and requestedPermissionsFlags are parallel arrays read
                    // by index; e.g. names [A, B] with flags [3, 1] give [A], since 3 & 2 is 2 and
                    // 1 & 2 is 0.
                    for (int i = 0; i < info.requestedPermissions.length; i++) {
                        if ((info.requestedPermissionsFlags[i] & 2) != 0) {
                            result.add(info.requestedPermissions[i]);
                        }
                    }
                }
                return result;
            });
            return permissionsTask;
        }
    }

    public final Resources getResources2() {
        // Release configs use the app's own resources; otherwise module resources are returned
        // only when RESOURCES_FLAG is on, and null when the flag is off or loading throws
        // AdException. Reads config, so initialize must have run.
        if (config.isRelease) return appContext.getResources();
        try {
            if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.RESOURCES_FLAG)) {
                return ModuleLoader.load(appContext).getResources();
            }
            ModuleLoader.load(appContext).getResources();
            return null;
        } catch (AdException e) {
            AdLog.warn("Cannot load resource from dynamite apk or local jar", e);
            return null;
        }
    }
}
