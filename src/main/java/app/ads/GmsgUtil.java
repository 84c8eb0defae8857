package app.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.ServiceLocator;

/**
 * The gmsg handlers that every ad web view's client registers (AdWebViewClient.initialize). A
 * handler's source is the AdWebView the message came from; answers go back to the creative as
 * events (dispatchEvent) named after the message.
 */
public final class GmsgUtil {
    /** "/backButton": goes back in the web view's history, if it can. */
    public static final GmsgHandler BACK_BUTTON = (source, params) -> {
        AdWebView webView = (AdWebView) source;
        if (webView.canGoBack()) {
            webView.goBack();
        }
    };

    /** "/refresh": reloads the web view. */
    public static final GmsgHandler REFRESH = (source, params) -> ((AdWebView) source).reload();

    /** "/canOpenApp": whether the app of the "package" parameter can be launched. */
    public static final GmsgHandler CAN_OPEN_APP = (source, params) -> {
        AdWebView webView = (AdWebView) source;
        String packageName = (String) params.get("package");
        if (TextUtils.isEmpty(packageName)) {
            AdLog.warn("Package name missing in canOpenApp GMSG.");
            return;
        }
        PackageManager pm = webView.getContext().getPackageManager();
        Map result = new HashMap();
        result.put(packageName, pm.getLaunchIntentForPackage(packageName) != null);
        webView.dispatchEvent("canOpenApp", result);
    };

    /** "/canOpenURLs": for each URL of the comma-separated "urls", whether an activity opens it. */
    public static final GmsgHandler CAN_OPEN_URLS = (source, params) -> {
        AdWebView webView = (AdWebView) source;
        String urls = (String) params.get("urls");
        if (TextUtils.isEmpty(urls)) {
            AdLog.warn("URLs missing in canOpenURLs GMSG.");
            return;
        }
        PackageManager pm = webView.getContext().getPackageManager();
        Map result = new HashMap();
        for (String url : urls.split(",")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            result.put(url, pm.resolveActivity(intent, 0) != null);
        }
        webView.dispatchEvent("canOpenURLs", result);
    };

    /** "/canOpenIntents": for each intent URI of the comma-separated "intents", whether it resolves. */
    public static final GmsgHandler CAN_OPEN_INTENTS = (source, params) -> {
        AdWebView webView = (AdWebView) source;
        String intents = (String) params.get("intents");
        if (TextUtils.isEmpty(intents)) {
            AdLog.warn("Intents missing in canOpenIntents GMSG.");
            return;
        }
        PackageManager pm = webView.getContext().getPackageManager();
        Map result = new HashMap();
        for (String uri : intents.split(",")) {
            boolean resolves;
            try {
                resolves = pm.resolveActivity(Intent.parseUri(uri, 0), 0) != null;
            } catch (java.net.URISyntaxException e) {
                resolves = false;
            }
            result.put(uri, resolves);
        }
        webView.dispatchEvent("canOpenIntents", result);
    };

    /** "/close": closes the overlay the web view is shown in, if any. */
    public static final GmsgHandler CLOSE = (source, params) -> {
        com.google.android.gms.ads.internal.overlay.AdOverlay overlay = ((AdWebView) source).getAdOverlay();
        if (overlay != null) {
            overlay.activity.finish();
        }
    };

    /** "/customClose": whether the creative draws its own close button ("useCustomClose" is "1"). */
    public static final GmsgHandler CUSTOM_CLOSE = (source, params) -> {
        com.google.android.gms.ads.internal.overlay.AdOverlay overlay = ((AdWebView) source).getAdOverlay();
        if (overlay != null) {
            overlay.customClose = "1".equals(params.get("useCustomClose"));
        }
    };

    /**
     * Messages this client takes without acting on them ("/instrument", "/delayPageClosed",
     * "/touch"), so that they are not reported as orphaned.
     */
    public static final GmsgHandler DEFAULT_HANDLER = (source, params) -> {
    };

    public static final GmsgHandler INSTRUMENT = DEFAULT_HANDLER;

    public static final GmsgHandler DELAY_PAGE_CLOSED = DEFAULT_HANDLER;

    public static final GmsgHandler TOUCH = DEFAULT_HANDLER;

    /** "/delayPageLoaded": start, stop or cancel a load the page still waits for. */
    public static final GmsgHandler DELAY_PAGE_LOADED = new ControlEventHandler();

    /** "/getLocationInfo": the web view's place on the screen and its size. */
    public static final GmsgHandler GET_LOCATION_INFO = (source, params) -> {
        AdWebView webView = (AdWebView) source;
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        Map result = new HashMap();
        result.put("x", location[0]);
        result.put("y", location[1]);
        result.put("width", webView.getWidth());
        result.put("height", webView.getHeight());
        webView.dispatchEvent("locationInfo", result);
    };

    /**
     * "/getNativeAdViewSignals" and "/getNativeClickMeta" (native HTML image assets): what they answer
     * no caller of the tree shows, so they take the message and answer nothing, as the others above.
     */
    public static final GmsgHandler viewSignalsHandler = DEFAULT_HANDLER;

    public static final GmsgHandler clickMetaHandler = DEFAULT_HANDLER;

    /** "/log": the creative's log message. */
    public static final GmsgHandler LOG = new LogMessageHandler();

    /** The JavaScript engine's replies still awaited, by the id of their request. */
    public static final ReplyCallbacks handlers = new ReplyCallbacks();

    /** "/result" from the JavaScript engine: a reply, handed to the callback waiting on its id. */
    public static final GmsgHandler resultHandler = handlers;

    /** "/video": the creative's video has ended ("action" is "ended"). */
    public static final GmsgHandler VIDEO = (source, params) -> {
        VideoPlaybackController controller = ((AdWebView) source).getVideoPlaybackController();
        if (controller != null && "ended".equals(params.get("action"))) {
            controller.markEnded();
        }
    };

    /** "/videoMeta": the state of the creative's video, handed to its playback controller. */
    public static final GmsgHandler VIDEO_META = (source, params) -> {
        VideoPlaybackController controller = ((AdWebView) source).getVideoPlaybackController();
        if (controller == null) {
            AdLog.warn("Unable to get video controller for videoMeta GMSG.");
            return;
        }
        try {
            controller.updateState(Float.parseFloat((String) params.get("volume")),
                    Float.parseFloat((String) params.get("currentTime")),
                    Integer.parseInt((String) params.get("playbackState")),
                    "1".equals(params.get("muted")),
                    Float.parseFloat((String) params.get("aspectRatio")));
        } catch (NullPointerException | NumberFormatException e) {
            AdLog.warn("Invalid videoMeta GMSG parameters.");
        }
    };

    /** "/httpTrack" without a click tracker: pings the "u" URL. */
    public static final GmsgHandler HTTP_TRACK = HttpTrackHandler2.INSTANCE;

    /** "/click" without a click tracker: fires the click callback, then pings the "u" URL. */
    public static GmsgHandler clickHandler(Callback callback) {
        return (source, params) -> {
            registerCallback(params, callback);
            ping((AdWebView) source, (String) params.get("u"));
        };
    }

    /** A click gmsg has come in: the click callback the web view was initialised with is fired. */
    public static void registerCallback(Map params, Callback callback) {
        if (callback != null) {
            callback.onEvent();
        }
    }

    /**
     * The click URL to send for a click gmsg: with the web view's click signals added when its
     * decorator takes the URL (on the background executor), otherwise the URL as it came.
     */
    public static ListenableFuture buildClickRequest(AdWebView webView, String url) {
        ClickUrlDecorator decorator = webView.getClickDecorator();
        Uri uri = Uri.parse(url);
        if (decorator == null || !decorator.canDecorate(uri)) {
            return FutureUtil.immediateFuture(url);
        }
        return AdExecutors.defaultExecutor.submitCallable(
                () -> decorator.decorate(uri, webView.getContext(), webView.getView(), webView.getActivity()).toString());
    }

    static void ping(AdWebView webView, String url) {
        if (url == null) {
            AdLog.warn("URL missing from GMSG.");
            return;
        }
        ServiceLocator.getViewUtils().sendSignal(webView.getContext(), webView.getVersionInfo().sdkVersion, url);
    }
}
