/*
 * Holds one instance of each shared service in the static INSTANCE, built when the class is first
 * initialized, and exposes each one through a static getter. The constructor builds every service
 * without arguments except two. platformInfo is chosen from the running API level, and clock comes
 * from the process-wide Clocks.getInstance(). Because every field is final and built up front,
 * each caller that goes through the getters receives the same objects for as long as the class
 * stays loaded. ClientTracker and UrlNavigator use getViewUtils for view logging and sending
 * signals.
 */
package ads;

import overlay.DataStore;
import overlay.ParcelCreator;
import overlay.TestAdConfig;
import ad.overlay.Utility;

import ads.core.ApiLevelUtil;
import ads.core.BitmapCache;
import ads.core.DebugHelper;
import ads.core.DebugSignalsManager;
import core.MediaLoader;
import ads.core.ScreenReceiverManager;
import ads.core.VolumeController;

import android.os.Build;

import app.util.Clock;
import app.util.Clocks;

import app.ads.AdFutureFactory;
import sponge.AnalyticsTracker;
import app.ads.AppState;
import sponge.ClientInfo;
import sponge.ClientInfoImpl;
import sponge.ClockSourceImpl;
import sponge.EventBus;
import app.ads.FirebaseAnalyticsBridge;
import app.ads.ListenerRegistry;
import app.ads.Marker3;
import sponge.NetworkManager;
import sponge.ReportLogger;
import app.ads.SharedConstants;
import sponge.SignalCache;
import sponge.TaskExecutor;
import sponge.ThreadMonitor;

public final class ServiceLocator {
    /**
     * Built during class initialization, so the first use of any static member here constructs
     * every service at once.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final ApiLevelUtil platformInfo;
    public final Clock clock;
    public final ClockSourceImpl clockSource;
    public final VolumeController requestBuilder;

    public final FirebaseAnalyticsBridge textEncoder;
    public final ThreadMonitor threadMonitor;
    public final AnalyticsTracker analytics;

    public final SharedConstants appStateTracker;
    public final TaskExecutor executor;
    public final BitmapCache mediaCache;

    public final DebugHelper viewUtils;
    public final Utility hostInfo;
    public final ReportLogger logger;

    public final ConnectionManager settings;
    public final NetworkManager networkClient;
    public final SignalCache signalCache;

    public final ClientInfo clientInfo;
    public final ParcelCreator paramsCreator;

    public final DebugSignalsManager adConfig;
    public final AdFutureFactory deviceInfo;
    public final Marker3 sessionStore;
    public final ScreenReceiverManager urlBuilder;

    public final AppState threadPool;
    public final TestAdConfig appSettings;
    public final DataStore dataStore;
    public final MediaLoader mediaLoader;

    public final ListenerRegistry errorReporter;
    public final EventBus eventBus;

    /** Builds every service now, if this class has not been touched before. */
    public static void initialize() {
    }

    public static TaskExecutor getExecutor() {
        return INSTANCE.executor;
    }

    /**
     * Public, so more instances can be built, but every static getter reads INSTANCE and never
     * such an instance.
     */
    public ServiceLocator() {
        this.dataStore = new DataStore();
        this.paramsCreator = new ParcelCreator();
        this.viewUtils = new DebugHelper();
        this.networkClient = new NetworkManager();
        // Chosen once from SDK_INT and never changed, since the field is final.
        this.platformInfo = ApiLevelUtil.forApiLevel(android.os.Build.VERSION.SDK_INT);
        this.logger = new ReportLogger();
        this.threadPool = new AppState();
        this.requestBuilder = new VolumeController();
        this.eventBus = new EventBus();
        this.clock = Clocks.getInstance();
        this.settings = new ConnectionManager();
        this.clockSource = new ClockSourceImpl();
        this.adConfig = new DebugSignalsManager();
        this.signalCache = new SignalCache();
        this.appStateTracker = new SharedConstants();
        this.sessionStore = new Marker3();
        this.analytics = new AnalyticsTracker();
        this.mediaLoader = new MediaLoader();
        this.hostInfo = new Utility();
        this.appSettings = new TestAdConfig();
        this.threadMonitor = new ThreadMonitor();
        this.mediaCache = new BitmapCache();
        this.clientInfo = new ClientInfoImpl();
        this.deviceInfo = new AdFutureFactory();
        this.textEncoder = new FirebaseAnalyticsBridge();
        this.urlBuilder = new ScreenReceiverManager();
        this.errorReporter = new ListenerRegistry();
        this.executor = new TaskExecutor();
    }

    /**
     * Each getter below returns the matching final field of INSTANCE, and none builds anything
     * lazily.
     */
    public static ApiLevelUtil getPlatformInfo() {
        return INSTANCE.platformInfo;
    }

    public static Clock getClock() {
        return INSTANCE.clock;
    }

    public static ClockSourceImpl getClockSource() {
        return INSTANCE.clockSource;
    }

    public static VolumeController getRequestBuilder() {
        return INSTANCE.requestBuilder;
    }

    public static FirebaseAnalyticsBridge getTextEncoder() {
        return INSTANCE.textEncoder;
    }

    public static ThreadMonitor getThreadMonitor() {
        return INSTANCE.threadMonitor;
    }

    public static AnalyticsTracker getAnalytics() {
        return INSTANCE.analytics;
    }

    public static BitmapCache getMediaCache() {
        return INSTANCE.mediaCache;
    }

    public static DebugHelper getViewUtils() {
        return INSTANCE.viewUtils;
    }

    public static Utility getHostInfo() {
        return INSTANCE.hostInfo;
    }

    public static ReportLogger getLogger() {
        return INSTANCE.logger;
    }

    public static ConnectionManager getSettings() {
        return INSTANCE.settings;
    }

    public static NetworkManager getNetworkClient() {
        return INSTANCE.networkClient;
    }

    public static SignalCache getSignalCache() {
        return INSTANCE.signalCache;
    }

    public static ClientInfo getClientInfo() {
        return INSTANCE.clientInfo;
    }

    public static ParcelCreator getParamsCreator() {
        return INSTANCE.paramsCreator;
    }

    public static DebugSignalsManager getAdConfig() {
        return INSTANCE.adConfig;
    }

    public static AdFutureFactory getDeviceInfo() {
        return INSTANCE.deviceInfo;
    }

    public static Marker3 getSessionStore() {
        return INSTANCE.sessionStore;
    }

    public static ScreenReceiverManager getUrlBuilder() {
        return INSTANCE.urlBuilder;
    }

    public static AppState getThreadPool() {
        return INSTANCE.threadPool;
    }

    public static TestAdConfig getAppSettings() {
        return INSTANCE.appSettings;
    }

    public static DataStore getDataStore() {
        return INSTANCE.dataStore;
    }

    public static MediaLoader getMediaLoader() {
        return INSTANCE.mediaLoader;
    }

    public static ListenerRegistry getErrorReporter() {
        return INSTANCE.errorReporter;
    }

    public static EventBus getEventBus() {
        return INSTANCE.eventBus;
    }
}
