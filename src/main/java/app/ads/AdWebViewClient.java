/*
 * Connects an ad WebView to the ad runtime. It sends gmsg-scheme URLs from page loads and
 * navigations to handler lists kept per path. It intercepts resource requests to rewrite them,
 * serve cached files or follow redirects itself, and it turns user-gesture clicks into overlay
 * launches or navigator calls. initialize must run before messages arrive, because it registers
 * the handlers and stores the listeners that the click and overlay paths read; reset clears them
 * again. Load completion goes once to the loader listener, when the page has finished with no
 * pending loads or on abort or error.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.overlay.OverlayLauncher;
import ad.overlay.OverlayListener;
import ad.overlay.OverlayParcel;
import ad.overlay.OverlayReadyListener;
import ads.ServiceLocator;
import ads.UrlNavigator;
import ads.client.AdClickListener;
import ads.client.AdServiceRegistry;
import ads.core.AdIdInterface;
import app.ads.AdLog;
import ads.core.DebugHelper;
import ads.view.ViewAttachChecker;
import app.util.Filter;
import ads.core.VerboseLog;

public class AdWebViewClient extends WebViewClient implements AdWebView2 {
    public static final int DEFAULT_VALUE;
    public Callback clickCallback;
    public View.OnAttachStateChangeListener attachStateListener;
    public boolean muted;
    public boolean useLegacyFetch;
    /**
     * Set only by onReceivedError; it makes the next completion check fire with a failure result
     * even if the page has not finished.
     */
    public boolean receivedError;
    public SafeBrowsingHost safeBrowsingHost;
    public ClickSink clickSink;
    public MessageListener messageListener;
    /**
     * Set by abortLoad; like receivedError, it forces completion to fire with false.
     */
    public boolean destroyed;
    public OverlayReadyListener overlayReadyListener;
    public DataListener adMetadataListener;
    /**
     * Extra loads still outstanding; success is reported only once pageFinished is true and this
     * count is zero or below.
     */
    public int pendingLoadCount;
    public AdClickListener adClickListener;
    /**
     * While true, the next http(s) navigation from this web view counts as an ad click;
     * markLoaded, reset and clearUserGesture set it back to false.
     */
    public boolean userGesture;
    public boolean pendingSplash;
    public boolean pageFinished;
    public UrlNavigator urlNavigator;
    public OverlayListener overlayListener;
    public LoadCallback pageLoadListener;
    public BooleanCallback loaderListener;
    /**
     * Maps a gmsg path such as "/click" to a CopyOnWriteArrayList of handlers, so dispatch can
     * iterate a list while handlers are added or removed under lock.
     */
    public final HashMap gmsgHandlers = new HashMap<>();
    /**
     * Guards handler map changes and the mute, visibility and splash flags, and is held during
     * reset.
     */
    public final Object lock = new Object();
    public final AdEventReporter eventReporter;
    public final AdWebView webView;
    public boolean visible;
    public MraidStateHandler mraidStateHandler;
    public WebViewResizer resizer;
    /**
     * Paths whose query strings may be parsed asynchronously in loadUrl; filled once in the
     * constructor.
     */
    public final HashSet backgroundGmsgPaths;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds an MRAID state handler over the context's display metrics. The background-parse set
     * comes from a comma-separated flag value: for example, "/a,/b" gives the set {"/a", "/b"}.
     * Splitting does not trim, so any spaces stay part of a path.
     */
    public AdWebViewClient(AdWebView adWebView, AdEventReporter eventReporter, boolean visible) {
        Context applicationContext = adWebView.getApplicationContext();
        Context context = adWebView.getContext();
        DisplayMetricsHelper metricsHelper = new DisplayMetricsHelper(context);
        MraidStateHandler stateHandler = new MraidStateHandler(adWebView, applicationContext, metricsHelper);
        this.eventReporter = eventReporter;
        this.webView = adWebView;
        this.visible = visible;
        this.mraidStateHandler = stateHandler;
        this.resizer = null;
        Flag pathsFlag = AdFlags.BACKGROUND_GMSG_PATHS;
        List paths = Arrays.asList(((String) AdServiceRegistry.getInstance().get(pathsFlag)).split(","));
        this.backgroundGmsgPaths = new HashSet<>(paths);
    }

    /**
     * Starts checkView with a budget of 10 attempts.
     */
    public static void scheduleViewCheck(AdWebViewClient client, View view, SafeBrowsingHost host, int i) {
        client.checkView(view, host, 10);
    }

    /**
     * With the flag on, this returns a response with an empty MIME type, encoding and body. A null
     * return instead lets WebView load the resource itself.
     */
    public static WebResourceResponse emptyResponse() {
        Flag emptyFlag = AdFlags.EMPTY_RESPONSE_ON_ERROR;
        if ((Boolean) AdServiceRegistry.getInstance().get(emptyFlag)) {
            return new WebResourceResponse("", "", new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }

    /**
     * Static entry to handleGmsg for callers that hold only a client reference.
     */
    public static void dispatchGmsg(AdWebViewClient client, Map map, List list, String path) {
        client.handleGmsg(map, list, path);
    }

    /**
     * True when the view is attached, its config is not a custom format and its label is not
     * "interstitial_mb". Overlay builders then leave out adClickListener and the click callback.
     */
    public static final boolean suppressesClick(boolean attached, AdWebView adWebView) {
        return attached && !adWebView.config().isCustomFormat() && !adWebView.getDayLabel().equals("interstitial_mb");
    }

    @Override
    public final void setAdEventListener(BooleanCallback booleanCallback) {
        this.loaderListener = booleanCallback;
    }

    /**
     * Runs every handler registered for the path, in list order, each with the web view and the
     * parsed query map. Verbose mode logs each key and value first; each value is cast to String,
     * so the map must hold strings.
     */
    public final void handleGmsg(Map map, List list, String path) {
        if (VerboseLog.isVerboseEnabled()) {
            VerboseLog.logVerbose("Received GMSG: ".concat(path));
            for (String key : (Set<String>) map.keySet()) {
                VerboseLog.logVerbose("  " + key + ": " + (String) map.get(key));
            }
        }
        for (GmsgHandler handler : (List<GmsgHandler>) list) {
            handler.handle(this.webView, map);
        }
    }

    public final boolean isMuted() {
        synchronized (this.lock) {
            return this.muted;
        }
    }

    /**
     * Nothing happens without a safe-browsing host. An attached view starts capture at once;
     * otherwise a listener that holds the host is installed to wait for attachment.
     */
    @Override
    public final void checkViewWhenAttached() {
        SafeBrowsingHost host = this.safeBrowsingHost;
        if (host != null) {
            WebView view = this.webView.getWebView();
            if (ViewAttachChecker.isAttached(view)) {
                checkView(view, host, 10);
                return;
            }
            // Removing any earlier listener first keeps this client from stacking attach listeners
            // on the view.
            removeAttachListener();
            AttachStateListener listener = (AttachStateListener) (this.attachStateListener = new AttachStateListener(this, host));
            ((View) this.webView).addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * destroyed is set before the completion check, so the loader listener fires with false even
     * if the page never finished; only then is the web view destroyed.
     */
    @Override
    public final void abortLoad() {
        AdEventReporter reporter = this.eventReporter;
        if (reporter != null) {
            reporter.report(10005);
        }
        this.destroyed = true;
        notifyLoadCompleteIfReady();
        this.webView.destroy();
    }

    @Override
    public final void notifyAdClicked() {
        AdClickListener listener = this.adClickListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Fires the loader listener when it is set and either the page has finished with
     * pendingLoadCount at or below zero, or the load was destroyed or hit an error. The value
     * passed is true only when neither destroyed nor receivedError is set. For example, with
     * pageFinished true and one pending load nothing fires; after decrementPendingLoads brings the
     * count to 0, it fires with true.
     */
    public final void notifyLoadCompleteIfReady() {
        if (this.loaderListener != null && (this.pageFinished && this.pendingLoadCount <= 0 || this.destroyed || this.receivedError)) {
            Flag tickFlag = AdFlags.LOAD_COMPLETE_TICK;
            // With the tick flag on and a flag store present, this records the current elapsed
            // realtime under the web view's flag entry with a fixed label.
            if ((Boolean) AdServiceRegistry.getInstance().get(tickFlag) && this.webView.getDeprecatedFlagStore() != null) {
                this.webView.getDeprecatedFlagStore().getBackend().record(this.webView.getFlagEntry(), ServiceLocator.getClock().elapsedRealtime(), "awfllc");
            }
            this.loaderListener.onEnabledChanged(!this.destroyed && !this.receivedError);
            // Clearing the listener keeps later calls from firing it again. refresh still runs on
            // every call.
            this.loaderListener = null;
        }
        this.webView.refresh();
    }

    // Retries every 100 ms while the host still needs the view, up to the given number of attempts.
    public final void checkView(View view, SafeBrowsingHost host, int attemptsLeft) {
        if (host.isEnabled() && attemptsLeft > 0) {
            host.captureView(view);
            // Checking again after the capture ends the chain as soon as the host stops needing
            // the view. Each retry is posted to the shared debug handler with one fewer attempt,
            // so a budget of 10 gives at most 10 captures.
            if (host.isEnabled()) {
                DebugHelper.handler.postDelayed(() -> checkView(view, host, attemptsLeft - 1), 100L);
            }
        }
    }

    @Override
    public final void incrementPendingLoads() {
        synchronized (this.lock) {}
        // Raising the count makes completion wait for a matching decrementPendingLoads; while it
        // is above zero, success cannot be reported, though destroy or error still can.
        this.pendingLoadCount++;
        notifyLoadCompleteIfReady();
    }

    /**
     * Builds a parcel from the web view, its version info, the ad id and the trackers, then
     * launches it through openOverlay like the other overlay builders.
     */
    public final void openCustomOverlay(AdIdInterface adId, ClickTracker clickTracker, CallContext callContext, ConversionTracker conversionTracker, String str, String str2, int i) {
        AdWebView adWebView = this.webView;
        openOverlay(new AdOverlayInfoParcel(adWebView, adWebView.getVersionInfo(), adId, clickTracker, callContext, conversionTracker, str, str2, 14));
    }

    /**
     * Unregisters the stored attach listener from the web view when one exists.
     */
    public final void removeAttachListener() {
        View.OnAttachStateChangeListener listener = this.attachStateListener;
        if (listener == null) {
            return;
        }
        ((View) this.webView).removeOnAttachStateChangeListener(listener);
    }

    /**
     * The path's list is created on first use. Adding the same handler twice stores it twice, so
     * it runs twice per message.
     */
    public final void addGmsgHandler(String path, GmsgHandler gmsgHandler) {
        synchronized (this.lock) {
            List list = (List) this.gmsgHandlers.get(path);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                this.gmsgHandlers.put(path, list);
            }
            list.add(gmsgHandler);
        }
    }

    public final void setFetchMode(boolean useLegacyFetch) {
        this.useLegacyFetch = useLegacyFetch;
    }

    /**
     * The last launch argument is false while the resizer reports an expanded state, and true
     * otherwise or when there is no resizer. After launching, the safe-browsing host is told the
     * click URL.
     */
    public final void openOverlay(AdOverlayInfoParcel adOverlayInfoParcel) {
        WebViewResizer webViewResizer = this.resizer;
        boolean open = webViewResizer != null ? webViewResizer.isExpanded() : false;
        ServiceLocator.getParamsCreator();
        OverlayLauncher.launch(this.webView.getContext(), adOverlayInfoParcel, !open);
        SafeBrowsingHost host = this.safeBrowsingHost;
        if (host != null) {
            // The reported URL falls back to the intent parcel's tag when url is null, and may still be null.
            String url = adOverlayInfoParcel.url;
            if (url == null) {
                OverlayParcel overlayParcel = adOverlayInfoParcel.overlayParcel;
                if (overlayParcel != null) {
                    url = overlayParcel.tag;
                }
            }
            host.setClickUrl(url);
        }
    }

    /**
     * Forwards the size to the resizer's position. Before initialize, or after reset, there is no
     * resizer and the call does nothing.
     */
    @Override
    public final void setSize(int width, int height) {
        WebViewResizer webViewResizer = this.resizer;
        if (webViewResizer != null) {
            webViewResizer.setPosition(width, height);
        }
    }

    /**
     * Follows redirects itself. Each hop opens a new connection with 10-second connect and read
     * timeouts and the caller's headers, and the first response outside 300–399 is returned. A
     * tel: Location gives null, and a non-http(s) scheme gives emptyResponse. At most 20 requests
     * are made: if the twentieth still answers with a redirect, the loop ends and the method
     * throws.
     */
    public final WebResourceResponse fetchWithRedirects(String str, Map map) throws IOException {
        URL url = new URL(str);
        try {
            // Tags this thread's network traffic for accounting. The finally block clears the tag
            // on every exit, including returns and exceptions.
            TrafficStats.setThreadStatsTag(264);
            int redirects = 0;
            while (++redirects <= 20) {
                URLConnection openConnection = url.openConnection();
                openConnection.setConnectTimeout(10000);
                openConnection.setReadTimeout(10000);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    openConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                // Only HTTP(S) connections can be followed; any other URL type throws here after
                // its headers were set.
                if (!(openConnection instanceof HttpURLConnection)) {
                    throw new IOException("Invalid protocol.");
                }
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                ServiceLocator.getViewUtils().configureConnection(this.webView.getContext(), this.webView.getVersionInfo().sdkVersion, false, httpURLConnection, false, 60000);
                NetworkDebugLogger networkDebugLogger = new NetworkDebugLogger(null);
                networkDebugLogger.logConnectionRequest(httpURLConnection, null);
                int responseCode = httpURLConnection.getResponseCode();
                networkDebugLogger.logHttpResponse(httpURLConnection, responseCode);
                // Any code outside the 3xx range is final, including errors such as 404, and is
                // converted into a WebResourceResponse.
                if (responseCode < 300 || responseCode >= 400) {
                    ServiceLocator.getViewUtils();
                    return DebugHelper.toResponse(httpURLConnection);
                }
                String headerField = httpURLConnection.getHeaderField("Location");
                if (headerField == null) {
                    throw new IOException("Missing Location header in redirect");
                }
                if (headerField.startsWith("tel:")) {
                    return null;
                }
                // Resolves the Location against the current URL, so a relative value such as
                // "/next" keeps the current scheme and host.
                url = new URL(url, headerField);
                String protocol = url.getProtocol();
                if (protocol == null) {
                    AdLog.warn("Protocol is null");
                    return emptyResponse();
                }
                if (!protocol.equals("http") && !protocol.equals("https")) {
                    AdLog.warn("Unsupported scheme: " + protocol);
                    return emptyResponse();
                }
                AdLog.debug("Redirecting to " + headerField);
                // The finished hop's connection is closed before the next one is opened.
                httpURLConnection.disconnect();
            }
        } finally {
            TrafficStats.clearThreadStatsTag();
        }
        throw new IOException("Too many redirects (20)");
    }

    /**
     * The MRAID state handler hears of the new size first, then the resizer updates its position
     * with false; either step is skipped when its object is null.
     */
    @Override
    public final void setSizeWithFlag(int width, int height, boolean z) {
        MraidStateHandler stateHandler = this.mraidStateHandler;
        if (stateHandler != null) {
            stateHandler.onSizeChanged(width, height);
        }
        WebViewResizer webViewResizer = this.resizer;
        if (webViewResizer != null) {
            webViewResizer.updatePosition(width, height, false);
        }
    }

    public final void clearUserGesture(boolean z) {
        this.userGesture = false;
    }

    /**
     * Collects the matches first and removes them in one call. Removal compares with equals, so
     * every entry equal to a match is removed.
     */
    public final void removeGmsgHandlers(String path, Filter filter) {
        synchronized (this.lock) {
            List list = (List) this.gmsgHandlers.get(path);
            if (list == null) {
                return;
            }
            List matched = new ArrayList<>();
            for (GmsgHandler gmsgHandler : (List<GmsgHandler>) list) {
                if (filter.apply(gmsgHandler)) {
                    matched.add(gmsgHandler);
                }
            }
            list.removeAll(matched);
        }
    }

    /**
     * Tries four things in order. An oda-scheme URL is sent to clickSink and answered with an
     * empty body. A URL that maybeRewriteUrl changes is fetched here with redirects. A
     * cache-session URI with a file-backed entry is served from the cache. A direct fetch happens
     * only when network debugging and interception are both on. Otherwise null lets WebView load
     * the request. Any exception or NoClassDefFoundError is reported and answered with
     * emptyResponse.
     */
    public final WebResourceResponse interceptRequest(String str, Map map) {
        try {
            if ((Boolean) OdaConfig.ENABLED.get() && this.clickSink != null && "oda".equals(Uri.parse(str).getScheme())) {
                this.clickSink.click(str, null);
                return new WebResourceResponse("", "", new ByteArrayInputStream(new byte[0]));
            }
            String maybeRewriteUrl = AdUrlHelper.maybeRewriteUrl(str, this.webView.getContext(), this.useLegacyFetch);
            // A different string back from maybeRewriteUrl is the signal to fetch here; the
            // rewritten URL is sent with the original headers.
            if (!maybeRewriteUrl.equals(str)) {
                return fetchWithRedirects(maybeRewriteUrl, map);
            }
            CacheSession cacheKey = CacheSession.fromUri(Uri.parse(str));
            if (cacheKey != null) {
                ParcelableFileHolder cacheEntry = ServiceLocator.getEventBus().openCacheFile(cacheKey);
                // Only entries with a file descriptor are served; anything else falls through to
                // the next step.
                if (cacheEntry != null && cacheEntry.hasFileDescriptor()) {
                    return new WebResourceResponse("", "", cacheEntry.getInputStream());
                }
            }
            if (NetworkDebugLogger.isDebugActive() && (Boolean) InterceptConfig.INTERCEPT_ENABLED.get()) {
                return fetchWithRedirects(str, map);
            }
            return null;
        } catch (Exception | NoClassDefFoundError e) {
            ServiceLocator.getThreadPool().reportThrowable(e, "AdWebViewClient.interceptRequest");
            return emptyResponse();
        }
    }

    @Override
    public final UrlNavigator getDisplayState() {
        return this.urlNavigator;
    }

    @Override
    public final boolean isVisible() {
        synchronized (this.lock) {
            return this.visible;
        }
    }

    /**
     * An attached view gets no overlay listener, and a detached one gets it wrapped together with
     * the web view. The click callback goes into the parcel only when clicks are not suppressed
     * and z2 is true.
     */
    public final void openOverlayWithUrl(boolean z, int i, String str, boolean z2) {
        boolean attached = this.webView.isAttached();
        boolean suppressClick = suppressesClick(attached, this.webView);
        // 0 only when clicks are not suppressed and z2 is true; for example, an attached view that
        // is not a custom format and not "interstitial_mb" always gets 1 here, so no callback.
        int noCallback = !suppressClick && z2 ? 0 : 1;
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(suppressClick ? null : this.adClickListener,
                attached ? null : new OverlayListenerWrapper(this.webView, this.overlayListener), this.adMetadataListener,
                this.messageListener, this.overlayReadyListener, this.webView, z, i, str, this.webView.getVersionInfo(),
                noCallback != 0 ? null : this.clickCallback);
        openOverlay(adOverlayInfoParcel);
    }

    /**
     * Same click and callback rules as openOverlayWithUrl, but the overlay listener is passed
     * without wrapping while the view is detached.
     */
    public final void openIntent(OverlayParcel overlayParcel, boolean z) {
        boolean attached = this.webView.isAttached();
        boolean suppressClick = suppressesClick(attached, this.webView);
        int noCallback = !suppressClick && z ? 0 : 1;
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(overlayParcel, suppressClick ? null : this.adClickListener,
                attached ? null : this.overlayListener, this.overlayReadyListener, this.webView.getVersionInfo(), this.webView,
                noCallback != 0 ? null : this.clickCallback);
        openOverlay(adOverlayInfoParcel);
    }

    @Override
    public final void setVisible(boolean z) {
        synchronized (this.lock) {
            this.pendingSplash = true;
        }
    }

    @Override
    public final void setMuted(boolean z) {
        synchronized (this.lock) {
            this.muted = z;
        }
    }

    /**
     * Dispatches a gmsg URI by its path. If the path has handlers and the background flag is on,
     * the path is in backgroundGmsgPaths and the encoded query is at least the flag's minimum
     * length, the query is parsed asynchronously and dispatch happens in the callback on the
     * lightweight executor. Any other path with handlers is parsed and handled on the calling
     * thread.
     */
    @Override
    public final void loadUrl(Uri uri) {
        String path = uri.getPath();
        List list = (List) this.gmsgHandlers.get(path);
        // A null path or a path with no handlers is an orphaned message: it is logged, and may be
        // reported when the flag and a CSI session allow it.
        if (path != null && list != null) {
            String encodedQuery = uri.getEncodedQuery();
            Flag backgroundFlag = AdFlags.PARSE_GMSG_IN_BACKGROUND;
            if ((Boolean) AdServiceRegistry.getInstance().get(backgroundFlag) && this.backgroundGmsgPaths.contains(path) && encodedQuery != null) {
                Flag lengthFlag = AdFlags.BACKGROUND_PARSE_MIN_QUERY_LENGTH;
                if (encodedQuery.length() >= ((Integer) AdServiceRegistry.getInstance().get(lengthFlag)).intValue()) {
                    VerboseLog.logVerbose("Parsing gmsg query params on BG thread: ".concat(path));
                    FutureUtil.addCallback(ServiceLocator.getViewUtils().parseQueryAsync(uri), new GmsgParseCallback(this, list, path, uri), AdExecutors.lightweightExecutor);
                    return;
                }
            }
            ServiceLocator.getViewUtils();
            handleGmsg(DebugHelper.parseQuery(uri), list, path);
            return;
        }
        VerboseLog.logVerbose("No GMSG handler found for GMSG: ".concat(String.valueOf(uri)));
        Flag orphanFlag = AdFlags.REPORT_ORPHANED_GMSG;
        if ((Boolean) AdServiceRegistry.getInstance().get(orphanFlag) && ServiceLocator.getThreadPool().getCsiSession() != null) {
            // For example, "/foo" is reported as "foo"; a null or one-character path is reported
            // as "null".
            String name = path != null && path.length() >= 2 ? path.substring(1) : "null";
            AdExecutors.defaultExecutor.execute(new OrphanedGmsgReporter(name));
        }
    }

    public final boolean isPendingSplash() {
        synchronized (this.lock) {
            return this.pendingSplash;
        }
    }

    @Override
    public final void addLoadCallback(LoadCallback listener) {
        this.pageLoadListener = listener;
    }

    public final ViewTreeObserver.OnScrollChangedListener getScrollListener() {
        synchronized (this.lock) {
            return null;
        }
    }

    /**
     * Sends the safe-browsing report before dropping the host, then clears handlers and listeners
     * under lock. The resizer is closed with true before it is dropped. The MRAID state handler is
     * dropped too, so a later initialize no longer registers "/mraidLoaded".
     */
    public final void reset() {
        SafeBrowsingHost host = this.safeBrowsingHost;
        if (host != null) {
            host.sendReport();
            this.safeBrowsingHost = null;
        }
        removeAttachListener();
        synchronized (this.lock) {
            this.gmsgHandlers.clear();
            this.adClickListener = null;
            this.overlayListener = null;
            this.loaderListener = null;
            this.pageLoadListener = null;
            this.adMetadataListener = null;
            this.messageListener = null;
            this.userGesture = false;
            this.visible = false;
            this.pendingSplash = false;
            this.overlayReadyListener = null;
            this.urlNavigator = null;
            this.mraidStateHandler = null;
            WebViewResizer webViewResizer = this.resizer;
            if (webViewResizer != null) {
                webViewResizer.close(true);
                this.resizer = null;
            }
            this.clickSink = null;
        }
    }

    /**
     * Registers the gmsg handlers, then stores the listeners. A null navigator is replaced by one
     * built from the context and safe-browsing host, and a new resizer is always created.
     * "/adMetadata" and "/inspectorNetworkExtras" depend on flags, and "/appEvent" needs a message
     * listener. Handlers are appended, so calling initialize twice without reset registers each
     * one twice.
     */
    @Override
    public final void initialize(AdClickListener adClickListener, DataListener adMetadataListener, OverlayListener overlayListener,
            MessageListener messageListener, OverlayReadyListener overlayReadyListener, boolean userGesture,
            InterstitialConfig interstitialConfig, UrlNavigator urlNavigator, ResizeListener mraidController,
            SafeBrowsingHost safeBrowsingHost, ClickTracker clickTracker, ClickSink clickSink, CallContext callContext,
            ConversionTracker conversionTracker, NetworkExtrasHandler networkExtrasHandler, Callback callback) {
        UrlNavigator urlNavigator2;
        if (urlNavigator == null) {
            urlNavigator2 = new UrlNavigator(this.webView.getContext(), safeBrowsingHost, null);
        } else {
            urlNavigator2 = urlNavigator;
        }
        this.resizer = new WebViewResizer(this.webView, mraidController);
        this.safeBrowsingHost = safeBrowsingHost;
        Flag metadataFlag = AdFlags.AD_METADATA_GMSG_ENABLED;
        if ((Boolean) AdServiceRegistry.getInstance().get(metadataFlag)) {
            addGmsgHandler("/adMetadata", new AdMetadataHandler(adMetadataListener));
        }
        if (messageListener != null) {
            addGmsgHandler("/appEvent", new AppEventHandler(messageListener));
        }
        addGmsgHandler("/backButton", GmsgUtil.BACK_BUTTON);
        addGmsgHandler("/refresh", GmsgUtil.REFRESH);
        addGmsgHandler("/canOpenApp", GmsgUtil.CAN_OPEN_APP);
        addGmsgHandler("/canOpenURLs", GmsgUtil.CAN_OPEN_URLS);
        addGmsgHandler("/canOpenIntents", GmsgUtil.CAN_OPEN_INTENTS);
        addGmsgHandler("/close", GmsgUtil.CLOSE);
        addGmsgHandler("/customClose", GmsgUtil.CUSTOM_CLOSE);
        addGmsgHandler("/instrument", GmsgUtil.INSTRUMENT);
        addGmsgHandler("/delayPageLoaded", GmsgUtil.DELAY_PAGE_LOADED);
        addGmsgHandler("/delayPageClosed", GmsgUtil.DELAY_PAGE_CLOSED);
        addGmsgHandler("/getLocationInfo", GmsgUtil.GET_LOCATION_INFO);
        addGmsgHandler("/log", GmsgUtil.LOG);
        addGmsgHandler("/mraid", new MraidHandler(urlNavigator2, this.resizer, mraidController));
        MraidStateHandler stateHandler = this.mraidStateHandler;
        if (stateHandler != null) {
            addGmsgHandler("/mraidLoaded", stateHandler);
        }
        addGmsgHandler("/open", new OpenHandler(urlNavigator2, this.resizer, clickTracker, callContext, conversionTracker));
        addGmsgHandler("/precache", new PrecacheHandler());
        addGmsgHandler("/touch", GmsgUtil.TOUCH);
        addGmsgHandler("/video", GmsgUtil.VIDEO);
        addGmsgHandler("/videoMeta", GmsgUtil.VIDEO_META);
        GmsgHandler httpTrackHandler;
        // The tracker-aware "/click" and "/httpTrack" handlers are used only when both
        // clickTracker and clickSink exist; otherwise shared defaults are registered.
        if (clickTracker != null && clickSink != null) {
            addGmsgHandler("/click", new ClickUrlListener(callback, clickSink, clickTracker));
            httpTrackHandler = new HttpTrackHandler(clickSink, clickTracker);
        } else {
            addGmsgHandler("/click", GmsgUtil.clickHandler(callback));
            httpTrackHandler = GmsgUtil.HTTP_TRACK;
        }
        addGmsgHandler("/httpTrack", httpTrackHandler);
        if (ServiceLocator.getTextEncoder().isFirebaseEnabled(this.webView.getContext())) {
            addGmsgHandler("/logScionEvent", new ScionEventLogger(this.webView.getContext()));
        }
        if (interstitialConfig != null) {
            addGmsgHandler("/setInterstitialProperties", new InterstitialPropertiesHandler(interstitialConfig, null));
        }
        if (networkExtrasHandler != null) {
            Flag extrasFlag = AdFlags.INSPECTOR_NETWORK_EXTRAS_ENABLED;
            if ((Boolean) AdServiceRegistry.getInstance().get(extrasFlag)) {
                addGmsgHandler("/inspectorNetworkExtras", networkExtrasHandler);
            }
        }
        // The handlers above captured the arguments themselves; these fields serve the overlay and
        // URL-override paths.
        this.adClickListener = adClickListener;
        this.overlayListener = overlayListener;
        this.adMetadataListener = adMetadataListener;
        this.messageListener = messageListener;
        this.overlayReadyListener = overlayReadyListener;
        this.urlNavigator = urlNavigator2;
        this.clickCallback = callback;
        this.userGesture = userGesture;
        this.clickSink = clickSink;
    }

    /**
     * Resource loads of the gmsg scheme on the ads host are dispatched just like navigations;
     * scheme and host are compared without regard to case.
     */
    @Override
    public final void onLoadResource(WebView view, String str) {
        VerboseLog.logVerbose("Loading resource: ".concat(String.valueOf(str)));
        Uri parse = Uri.parse(str);
        if ("gmsg".equalsIgnoreCase(parse.getScheme()) && "mobileads.google.com".equalsIgnoreCase(parse.getHost())) {
            loadUrl(parse);
        }
    }

    /**
     * A detached web view means a blank page: it is torn down and completion is not reported.
     * Otherwise pageFinished is set, the one-shot page load listener fires and is cleared, and
     * completion is checked.
     */
    @Override
    public final void onPageFinished(WebView view, String str) {
        synchronized (this.lock) {
            if (this.webView.isDetached()) {
                VerboseLog.logVerbose("Blank page loaded, 1...");
                this.webView.destroyAdView();
                return;
            }
        }
        this.pageFinished = true;
        LoadCallback listener = this.pageLoadListener;
        if (listener != null) {
            listener.onSuccess();
            this.pageLoadListener = null;
        }
        notifyLoadCompleteIfReady();
    }

    /**
     * Only records the error; the loader listener hears of it on the next completion check, for
     * example from onPageFinished.
     */
    @Override
    public final void onReceivedError(WebView view, int i, String str, String str2) {
        this.receivedError = true;
    }

    /**
     * Passes the crash flag and the renderer's exit priority to the web view; its answer tells
     * WebView whether the app handled the loss of the renderer.
     */
    @Override
    @TargetApi(26)
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return this.webView.shouldOverride(detail.didCrash(), detail.rendererPriorityAtExit());
    }

    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        synchronized (this.lock) {
            return null;
        }
    }

    @Override
    public final void decrementPendingLoads() {
        // Each call should match an earlier incrementPendingLoads. Once the count reaches zero
        // after the page has finished, completion fires with true.
        this.pendingLoadCount--;
        notifyLoadCompleteIfReady();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String str) {
        // This legacy overload has no request headers, so an empty map is passed.
        return interceptRequest(str, Collections.emptyMap());
    }

    // Media keys are consumed by the ad web view.
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returning true keeps the listed key codes from reaching the page; every other code
        // returns false and is left to WebView.
        if (keyCode != 79 && keyCode != 222) {
            switch (keyCode) {
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                    break;
                default:
                    switch (keyCode) {
                        case 126:
                        case 127:
                        case 128:
                        case 129:
                        case 130:
                            break;
                        default:
                            return false;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Returns true, cancelling WebView's own navigation, in every case except a user-gesture
     * http(s) URL on this client's own view, which returns the superclass result. On that click
     * the ad click listener and the click callback each fire once and are then cleared, so a
     * second click does not fire them again. Other URLs, if the view draws, may be decorated and
     * then go to the navigator or to a VIEW-intent overlay.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {
        VerboseLog.logVerbose("AdWebView shouldOverrideUrlLoading: ".concat(String.valueOf(str)));
        Uri parse = Uri.parse(str);
        if ("gmsg".equalsIgnoreCase(parse.getScheme()) && "mobileads.google.com".equalsIgnoreCase(parse.getHost())) {
            loadUrl(parse);
        } else {
            if (this.userGesture && view == this.webView.getView()) {
                String scheme = parse.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    AdClickListener listener = this.adClickListener;
                    if (listener != null) {
                        listener.onAdClicked();
                        SafeBrowsingHost host = this.safeBrowsingHost;
                        if (host != null) {
                            host.setClickUrl(str);
                        }
                        this.adClickListener = null;
                    }
                    Callback callback = this.clickCallback;
                    if (callback != null) {
                        callback.onEvent();
                        this.clickCallback = null;
                    }
                    return super.shouldOverrideUrlLoading(view, str);
                }
            }
            // A view marked willNotDraw only logs the URL and opens nothing.
            if (!this.webView.getView().willNotDraw()) {
                try {
                    ClickUrlDecorator decorator = this.webView.getClickDecorator();
                    if (decorator != null && decorator.canDecorate(parse)) {
                        Context context = this.webView.getContext();
                        AdWebView adWebView = this.webView;
                        Activity activity = adWebView.getActivity();
                        parse = decorator.decorate(parse, context, (View) adWebView, activity);
                    }
                } catch (ValidationException e) {
                    // When decoration fails, the undecorated URI is used.
                    AdLog.warn("Unable to append parameter to URL: ".concat(String.valueOf(str)));
                }
                UrlNavigator navigator = this.urlNavigator;
                // The navigator is used when it exists and canNavigate returns false, and it
                // receives the original string. Otherwise the decorated URI opens as a VIEW
                // intent.
                if (navigator != null && !navigator.canNavigate()) {
                    this.urlNavigator.navigate(str);
                } else {
                    openIntent(new OverlayParcel("android.intent.action.VIEW", parse.toString(), null, null, null, null, null, null),
                            true);
                }
            } else {
                AdLog.warn("AdWebView unable to handle URL: ".concat(String.valueOf(str)));
            }
        }
        return true;
    }

    /**
     * List.remove drops only the first equal entry, so a handler that was added twice stays
     * registered once.
     */
    public final void removeGmsgHandler(String path, GmsgHandler gmsgHandler) {
        synchronized (this.lock) {
            List list = (List) this.gmsgHandlers.get(path);
            if (list == null) {
                return;
            }
            list.remove(gmsgHandler);
        }
    }

    /**
     * Unlike the click path in shouldOverrideUrlLoading, this keeps the callback, so it can fire
     * again.
     */
    @Override
    public final void triggerClickCallback() {
        Callback callback = this.clickCallback;
        if (callback != null) {
            callback.onEvent();
        }
    }

    /**
     * Passes the overlay listener unwrapped whether or not the view is attached; the click and
     * callback rules match the other overlay builders.
     */
    public final void openOverlayInternal(boolean z, int i, boolean z2) {
        boolean suppressClick = suppressesClick(this.webView.isAttached(), this.webView);
        int noCallback = !suppressClick && z2 ? 0 : 1;
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(suppressClick ? null : this.adClickListener,
                this.overlayListener, this.overlayReadyListener, this.webView, z, i, this.webView.getVersionInfo(),
                noCallback != 0 ? null : this.clickCallback);
        openOverlay(adOverlayInfoParcel);
    }

    /**
     * Sets the flags under lock, then hands the web view update and the overlay's loaded
     * notification to the lightweight executor.
     */
    @Override
    public final void markLoaded() {
        synchronized (this.lock) {
            this.userGesture = false;
            this.visible = true;
            AdExecutors.lightweightExecutor.execute(() -> {
                this.webView.onUpdate();
                com.google.android.gms.ads.internal.overlay.AdOverlay overlay = this.webView.getAdOverlay();
                if (overlay != null) {
                    overlay.onWebViewLoaded();
                }
            });
        }
    }

    /**
     * Same rules as openOverlayWithUrl, with a second string forwarded to the parcel.
     */
    public final void openOverlayAndClose(boolean z, int i, String str, String str2, boolean z2) {
        boolean attached = this.webView.isAttached();
        boolean suppressClick = suppressesClick(attached, this.webView);
        int noCallback = !suppressClick && z2 ? 0 : 1;
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(suppressClick ? null : this.adClickListener,
                attached ? null : new OverlayListenerWrapper(this.webView, this.overlayListener), this.adMetadataListener,
                this.messageListener, this.overlayReadyListener, this.webView, z, i, str, str2, this.webView.getVersionInfo(),
                noCallback != 0 ? null : this.clickCallback);
        openOverlay(adOverlayInfoParcel);
    }
}
