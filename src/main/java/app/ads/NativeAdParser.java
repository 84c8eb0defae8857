/*
 * Turns parts of a native ad's JSON into futures of loaded assets: images, attribution, mute
 * reasons, HTML images and video. Parsers read optional fields with defaults and return an
 * immediate null or empty future when a node is missing. Otherwise they start loads through the
 * image loader, the session manager or a newly created web view. requireOrSkip decides for each
 * asset whether a failed load goes through RequireMapper or through recoverFromError. Flags read
 * from AdServiceRegistry switch the HTML and video paths on and off, and injected executors run
 * the transforms.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import ads.ServiceBundle;
import ads.ServiceLocator;
import ads.UrlNavigator;
import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import ads.client.MuteReason;
import ads.core.ContainerParser;
import adsapi.AdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdParser {
    public final Context appContext;
    public final SessionManager sessionManager;
    public final CacheResult adRequestFactory;
    public final VersionInfo adLoaderConfig;
    public final ServiceBundle webViewFactory;
    public final AdTelemetry signalsProvider;
    public final Executor executor;
    public final ParcelableRequestInfo assetConfig;
    public final ImageLoader imageLoader;
    public final RequestFactory adRenderer;
    public final ScheduledExecutorService scheduler;
    public final CallContext messageBus;
    public final ConversionTracker assetCache;
    public final ClickSink videoCache;
    public final ClickTracker fetcher;
    public final BaseConfig baseConfig;

    public NativeAdParser(Context context, SessionManager sessionManager, CacheResult adRequestFactory,
            VersionInfo adLoaderConfig, ServiceBundle webViewFactory, AdTelemetry signalsProvider, Executor executor,
            MediaConfig mediaConfig, ImageLoader imageLoader, RequestFactory adRenderer,
            ScheduledExecutorService scheduler, CallContext messageBus, ConversionTracker assetCache, ClickSink videoCache,
            ClickTracker fetcher, BaseConfig baseConfig) {
        this.appContext = context;
        this.sessionManager = sessionManager;
        this.adRequestFactory = adRequestFactory;
        this.adLoaderConfig = adLoaderConfig;
        this.webViewFactory = webViewFactory;
        this.signalsProvider = signalsProvider;
        this.executor = executor;
        // Only the sink of the media config is kept; its enabled, active and mode values steer
        // image loading and attribution.
        this.assetConfig = mediaConfig.sink;
        this.imageLoader = imageLoader;
        this.adRenderer = adRenderer;
        this.scheduler = scheduler;
        this.messageBus = messageBus;
        this.assetCache = assetCache;
        this.videoCache = videoCache;
        this.fetcher = fetcher;
        this.baseConfig = baseConfig;
    }

    /**
     * Returns null for a null node, or when either reason or ping_url is empty. optString yields
     * an empty string for an absent key, so a missing key counts as empty.
     */
    public static final MuteReason parseReason(JSONObject node) {
        MuteReason reason = null;
        if (node == null) {
            return null;
        }
        String reasonText = node.optString("reason");
        String pingUrl = node.optString("ping_url");
        if (!(TextUtils.isEmpty(reasonText) || TextUtils.isEmpty(pingUrl))) {
            reason = new MuteReason(reasonText, pingUrl);
        }
        return reason;
    }

    /**
     * Reads mute.default_reason. A missing mute or default_reason object yields null; otherwise
     * the result follows parseReason's rules.
     */
    public static final MuteReason parseMuteReason(JSONObject jsonOrJSONObject) {
        JSONObject mute = jsonOrJSONObject.optJSONObject("mute");
        if (mute == null) {
            return null;
        }
        JSONObject defaultReason = mute.optJSONObject("default_reason");
        if (defaultReason == null) {
            return null;
        }
        return parseReason(defaultReason);
    }

    /**
     * Collects each valid entry of mute.reasons into an immutable list, skipping entries that are
     * not objects or lack reason or ping_url. For example, three entries where the second has no
     * ping_url give a two-element list. A missing mute object, or a missing or empty reasons
     * array, gives an empty list.
     */
    public static final List<MuteReason> parseMuteReasons(JSONObject jsonOrJSONObject) {
        JSONObject mute = jsonOrJSONObject.optJSONObject("mute");
        if (mute == null) {
            return ImmutableList.of();
        }
        JSONArray reasonsArray = mute.optJSONArray("reasons");
        if (reasonsArray == null || reasonsArray.length() <= 0) {
            return ImmutableList.of();
        }
        List<MuteReason> reasons = new ArrayList();
        for (int i = 0; i < reasonsArray.length(); i++) {
            MuteReason reason = parseReason(reasonsArray.optJSONObject(i));
            if (reason != null) {
                reasons.add(reason);
            }
        }
        return ImmutableList.copyOf(reasons);
    }

    /**
     * Any JSONException while reading the color object or one of its components yields null
     * instead of propagating.
     */
    public static Integer parseColor(JSONObject node, String key) {
        try {
            JSONObject colorNode = node.getJSONObject(key);
            return Integer.valueOf(Color.rgb(colorNode.getInt(""), colorNode.getInt(""), colorNode.getInt("")));
        } catch (JSONException exception) {
            return null;
        }
    }

    /**
     * Only a 0x0 pair maps to the empty holder. Any other pair, even with one side zero, builds a
     * real AdSize; for example, 320 and 0 give AdSize(320, 0).
     */
    public final AdSizeHolder buildAdSize(int width, int height) {
        if (width == 0 && height == 0) {
            return AdSizeHolder.empty();
        }
        return new AdSizeHolder(this.appContext, new AdSize(width, height));
    }

    /**
     * Loads attribution images and builds an AttributionInfo once they arrive. Only the first
     * image is loaded (allowMultiple is false), and eager loading is off. The future yields null
     * when there is no attribution node or no image was loaded.
     */
    public final ListenableFuture parseAttribution(JSONObject jsonOrJSONObject, String jsonKey) {
        JSONObject attribution = jsonOrJSONObject.optJSONObject("attribution");
        if (attribution == null) {
            return FutureUtil.immediateFuture(null);
        }
        JSONArray imagesArray = attribution.optJSONArray("images");
        JSONObject singleImageObject = attribution.optJSONObject("image");
        // A lone image object is wrapped in a one-element array, but only when no images array is
        // present; if both exist, the array wins.
        if (imagesArray == null && singleImageObject != null) {
            imagesArray = new JSONArray();
            imagesArray.put(singleImageObject);
        }
        ListenableFuture future = FutureUtil.transform(parseImageList(imagesArray, false, true), (FutureTransform<List, AttributionInfo>) images -> {
            AttributionInfo info = null;
            if (images != null && !images.isEmpty()) {
                String text = attribution.optString("text");
                Integer bgColor = parseColor(attribution, "bg_color");
                Integer textColor = parseColor(attribution, "text_color");
                int textSize = attribution.optInt("text_size", -1);
                boolean allowPubRendering = attribution.optBoolean("allow_pub_rendering");
                int animationMs = attribution.optInt("animation_ms", 1000);
                // The duration passed on is presentation plus animation: with the defaults that is
                // 4000 + 1000 = 5000 ms.
                int presentationMs = attribution.optInt("presentation_ms", 4000);
                // A non-positive text size leaves the default in place.
                info = new AttributionInfo(text, images, bgColor, textColor, textSize > 0 ? Integer.valueOf(textSize) : null,
                        presentationMs + animationMs, this.assetConfig.mode, allowPubRendering);
            }
            return info;
        }, this.executor);
        // With require set, the future goes through RequireMapper; otherwise failures go through
        // recoverFromError.
        return requireOrSkip(attribution.optBoolean("require"), future, null);
    }

    /**
     * Creates a new web view, loads the HTML into it and returns a future that WebViewLoadListener
     * completes from the view's ad events.
     */
    public final ListenableFuture loadHtmlIntoWebView(String html, Object assetKey) throws WebViewInitException {
        ServiceLocator.initialize();
        AdWebView webView = WebViewInitializer.createWebView(this.appContext, Config.createDefault(), "native-omid", false, false, this.adRequestFactory, null, this.adLoaderConfig, null, null, this.webViewFactory, this.signalsProvider, null, null);
        WebViewFuture listener = WebViewFuture.create(webView);
        // The load listener is attached before loadData, so events from the load reach the
        // returned future.
        webView.getAdState().setAdEventListener(new WebViewLoadListener(listener));
        if (((Boolean) AdServiceRegistry.getInstance().get(Flags.OMID_HTML_BASE64_ENABLED)).booleanValue()) {
            // Flag value 1 is Base64.NO_PADDING. The encoded text is then declared as base64 data,
            // while the else branch passes the raw HTML as UTF-8.
            webView.loadData(Base64.encodeToString(html.getBytes(), 1), "text/html", "base64");
        } else {
            webView.loadData(html, "text/html", "UTF-8");
        }
        return listener;
    }

    public final ListenableFuture loadHtmlAd(JSONObject jsonOrJSONObject, AdRequestInfo request, AdResponse response) {
        String baseUrl = jsonOrJSONObject.optString("base_url");
        String htmlContent = jsonOrJSONObject.optString("html");
        // Width and height default to 0, which buildAdSize turns into the empty size.
        ListenableFuture future = this.imageLoader.loadHtml(baseUrl, htmlContent, request, response, buildAdSize(jsonOrJSONObject.optInt("width", 0), jsonOrJSONObject.optInt("height", 0)));
        // WebViewExtractor derives the final value from the loaded future on the utility executor.
        return FutureUtil.transformAsync(future, new WebViewExtractor(future), AdExecutors.utilityExecutor);
    }

    /**
     * Prefers an instream entry under html_containers, which is loaded as HTML with no timeout or
     * error recovery. Otherwise it reads the video node and picks a path. With vast_xml present,
     * HTML is used if the video-HTML flag is on and an html key exists, and the VAST loader is
     * used if not. Without vast_xml, HTML is used if allowed, and otherwise a warning is logged. A
     * missing or unusable video node yields an immediate null future.
     */
    public final ListenableFuture parseVideoAd(JSONObject jsonOrJSONObject, AdRequestInfo request, AdResponse response) {
        ListenableFuture future;
        JSONObject videoNode = ContainerParser.getContainer(jsonOrJSONObject, "html_containers", "instream");
        if (videoNode == null) {
            videoNode = jsonOrJSONObject.optJSONObject("video");
            if (videoNode != null) {
                boolean hasVast = !TextUtils.isEmpty(videoNode.optString("vast_xml"));
                boolean useHtml = ((Boolean) AdServiceRegistry.getInstance().get(Flags.VIDEO_HTML_ENABLED)).booleanValue() && videoNode.has("html");
                if (hasVast) {
                    if (useHtml) {
                        future = loadHtmlAd(videoNode, request, response);
                    } else {
                        future = this.imageLoader.loadVast(videoNode);
                    }
                    // The timeout comes from a flag in seconds. On expiry or any exception, the
                    // future passes through recoverFromError.
                    return recoverFromError(FutureUtil.withTimeout(future, ((Integer) AdServiceRegistry.getInstance().get(Flags.VIDEO_LOAD_TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS, this.scheduler), null);
                } else if (useHtml) {
                    return recoverFromError(FutureUtil.withTimeout(loadHtmlAd(videoNode, request, response), ((Integer) AdServiceRegistry.getInstance().get(Flags.VIDEO_LOAD_TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS, this.scheduler), null);
                } else {
                    AdLog.warn("Required field 'vast_xml' or 'html' is missing");
                }
            }
            return FutureUtil.immediateFuture(null);
        }
        return loadHtmlAd(videoNode, request, response);
    }

    /**
     * Renders only the first images entry as HTML in a new web view, and only when the HTML-image
     * flag is on. A missing array, a non-object first entry or empty html yields an immediate null
     * future.
     */
    public final ListenableFuture parseHtmlImage(JSONObject jsonOrJSONObject, String jsonKey, AdRequestInfo request, AdResponse response) {
        if (!((Boolean) AdServiceRegistry.getInstance().get(Flags.HTML_IMAGE_ENABLED)).booleanValue()) {
            return FutureUtil.immediateFuture(null);
        }
        JSONArray imagesArray = jsonOrJSONObject.optJSONArray("images");
        if (imagesArray == null || imagesArray.length() <= 0) {
            return FutureUtil.immediateFuture(null);
        }
        JSONObject firstImage = imagesArray.optJSONObject(0);
        if (firstImage == null) {
            return FutureUtil.immediateFuture(null);
        }
        String baseUrl = firstImage.optString("base_url");
        String htmlContent = firstImage.optString("html");
        AdSizeHolder adSize = buildAdSize(firstImage.optInt("width", 0), firstImage.optInt("height", 0));
        if (!TextUtils.isEmpty(htmlContent)) {
            // Chaining off an immediate future moves web view creation onto the lightweight
            // executor instead of the calling thread.
            ListenableFuture future = FutureUtil.transformAsync(FutureUtil.immediateFuture(null), input -> {
                AdWebView webView = adRenderer.buildCall(adSize, request, response);
                WebViewFuture webViewFuture = WebViewFuture.create(webView);
                CompositeListener2 listener = baseConfig.create();
                // The same composite listener fills every listener slot of the ad state.
                webView.getAdState().initialize(listener, listener, listener, listener, listener, false, null, new UrlNavigator(appContext, null, null), null, null, fetcher, videoCache, messageBus, assetCache, null, listener);
                if (((Boolean) AdServiceRegistry.getInstance().get(Flags.NATIVE_AD_VIEW_SIGNALS_ENABLED)).booleanValue()) {
                    // Message handlers and the load listener are all set before postMessage hands
                    // the HTML to the view.
                    webView.setJavascriptListener("/getNativeAdViewSignals", GmsgUtil.viewSignalsHandler);
                }
                webView.setJavascriptListener("/getNativeClickMeta", GmsgUtil.clickMetaHandler);
                webView.getAdState().setAdEventListener(new WebViewLoadListener(webViewFuture));
                webView.postMessage(baseUrl, htmlContent, null);
                return webViewFuture;
            }, AdExecutors.lightweightExecutor);
            return FutureUtil.transformAsync(future, new WebViewExtractor(future), AdExecutors.utilityExecutor);
        }
        return FutureUtil.immediateFuture(null);
    }

    public final ListenableFuture parseImages(JSONObject jsonOrJSONObject, String jsonKey) {
        // Eager loading and whether every entry is loaded both come from the asset config.
        return parseImageList(jsonOrJSONObject.optJSONArray("images"), this.assetConfig.enabled, this.assetConfig.active);
    }

    public final ListenableFuture parseImage(JSONObject jsonOrJSONObject, String jsonKey) {
        // Loads the single image object stored under jsonKey, with eager loading taken from the
        // asset config.
        return parseImageAsset(jsonOrJSONObject.optJSONObject(jsonKey), this.assetConfig.enabled);
    }

    /**
     * A null node or empty url yields a null future. With eagerLoadAllowed, nothing is downloaded:
     * the asset carries only the parsed URI, scale (default 1.0) and size (default -1 for each
     * side). Otherwise the session manager fetches the bitmap, BitmapImageFactory wraps it, and
     * require picks the failure handling.
     */
    public final ListenableFuture parseImageAsset(JSONObject jsonOrJSONObject, boolean eagerLoadAllowed) {
        if (jsonOrJSONObject == null) {
            return FutureUtil.immediateFuture(null);
        }
        String url = jsonOrJSONObject.optString("url");
        if (TextUtils.isEmpty(url)) {
            return FutureUtil.immediateFuture(null);
        }
        double scale = jsonOrJSONObject.optDouble("scale", 1.0d);
        // is_transparent defaults to true and is passed as the third argument of loadImage.
        boolean preferWxH = jsonOrJSONObject.optBoolean("is_transparent", true);
        int width = jsonOrJSONObject.optInt("width", -1);
        int height = jsonOrJSONObject.optInt("height", -1);
        if (eagerLoadAllowed) {
            return FutureUtil.immediateFuture(new AdAsset(null, Uri.parse(url), scale, width, height));
        }
        return requireOrSkip(jsonOrJSONObject.optBoolean("require"), FutureUtil.transform(sessionManager.loadImage(url, scale, preferWxH), new BitmapImageFactory(url, scale, width, height), executor), null);
    }

    /**
     * With allowMultiple false, only index 0 is loaded, so a three-entry array gives one future.
     * The futures are combined with allAsList and then passed through NonNullFilter on this
     * executor. A null or empty array yields an empty list.
     */
    public final ListenableFuture parseImageList(JSONArray imagesArray, boolean eagerLoadAllowed, boolean allowMultiple) {
        if (imagesArray != null && imagesArray.length() > 0) {
            List<ListenableFuture> futures = new ArrayList();
            int limit = allowMultiple ? imagesArray.length() : 1;
            for (int i = 0; i < limit; i++) {
                futures.add(parseImageAsset(imagesArray.optJSONObject(i), eagerLoadAllowed));
            }
            return FutureUtil.transform(FutureUtil.allAsList(futures), NonNullFilter.INSTANCE, this.executor);
        }
        return FutureUtil.immediateFuture(Collections.emptyList());
    }

    /**
     * Catches any Exception from the future and hands it to AssetLoadErrorMapper on the utility
     * executor; the second argument plays no part.
     */
    public static ListenableFuture recoverFromError(ListenableFuture future, Object unused) {
        return FutureUtil.catchingAsync(future, Exception.class, new AssetLoadErrorMapper(null), AdExecutors.utilityExecutor);
    }

    /**
     * With required true, the result passes through RequireMapper; otherwise it goes to
     * recoverFromError. The third argument plays no part.
     */
    public static ListenableFuture requireOrSkip(boolean required, ListenableFuture future, Object unused) {
        if (required) {
            return FutureUtil.transformAsync(future, new RequireMapper(future), AdExecutors.utilityExecutor);
        }
        return recoverFromError(future, null);
    }
}
