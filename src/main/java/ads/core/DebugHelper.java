package ads.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.ServiceLocator;
import app.ads.AdExecutors;
import app.ads.CustomTabsConnector;
import app.ads.CustomTabsPackages;
import app.ads.AdLog;
import app.ads.FeatureFlags3;
import app.ads.Flag;
import app.ads.ListenableFuture;
import app.util.SdkVersions;
import ads.client.AdServiceRegistry;

/**
 * The ad client's view and device helper, one per process (ServiceLocator.getViewUtils()). So far
 * it keeps whether the screen is on and unlocked, as ScreenStateReceiver reports it, parses gmsg
 * queries, turns a fetched HTTP response into the web view's answer and pings signal URLs.
 */
public final class DebugHelper {
    /** Posts the ad client's work to the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public boolean screenActive = true;

    /**
     * Registers, through the screen receiver manager, the receivers this helper owns: the screen
     * state (on unlock and screen off) and the debug-logging enablement, brought up to date again
     * each time the user unlocks the device.
     */
    public void start(Context context) {
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ServiceLocator.getUrlBuilder().registerReceiver(context, new ScreenStateReceiver(this, null), screenFilter);
        ServiceLocator.getUrlBuilder().registerReceiver(context, new DebugLogReceiver(this, null),
                new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /** The user agent the ad client's requests carry, built once. */
    public String userAgent;

    /** Builds the user agent at initialisation, so that requests don't wait for the web view. */
    public void init(Context context, String sdkVersion) {
        getUserAgent(context, sdkVersion);
    }

    /** The web view's default user agent, followed by the ad client's SDK version. */
    public synchronized String getUserAgent(Context context, String sdkVersion) {
        if (userAgent == null) {
            userAgent = WebSettings.getDefaultUserAgent(context) + " (Mobile; " + sdkVersion + ")";
        }
        return userAgent;
    }

    /**
     * Pings a signal or debug URL: a GET with the ad client's user agent, on the default executor.
     * The answer is not read; a failure is logged.
     */
    public void sendSignal(Context context, String sdkVersion, String url) {
        String agent = getUserAgent(context, sdkVersion);
        AdExecutors.defaultExecutor.submitRunnable(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setRequestProperty("User-Agent", agent);
                connection.setUseCaches(false);
                AdLog.debug("Signal ping " + url + ": " + connection.getResponseCode());
            } catch (IOException | RuntimeException e) {
                AdLog.warn("Signal ping failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Whether the web view's cookie store is out of reach: an isolated process (API 28+) has none,
     * so the cookie manager is not asked for.
     */
    public boolean isClickUrl(String url) {
        return matchesFlag(url, FeatureFlags3.clickUrlPattern);
    }

    public boolean isImpressionUrl(String url) {
        return matchesFlag(url, FeatureFlags3.impressionUrlPattern);
    }

    /** Whether the URL matches the regular expression the flag holds; an empty flag matches none. */
    static boolean matchesFlag(String url, Flag flag) {
        String pattern = (String) AdServiceRegistry.getInstance().get(flag);
        return !TextUtils.isEmpty(pattern) && url != null && java.util.regex.Pattern.matches(pattern, url);
    }

    public static boolean isDisabled() {
        return SdkVersions.isAtLeastP() && android.os.Process.isIsolated();
    }

    public static void setScreenActive(DebugHelper helper, boolean active) {
        helper.screenActive = active;
    }

    /** A gmsg URL's query parameters, each name with its first value. */
    public static Map<String, String> parseQuery(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /** parseQuery on the default executor. */
    public ListenableFuture parseQueryAsync(Uri uri) {
        return AdExecutors.defaultExecutor.submitCallable(() -> parseQuery(uri));
    }

    /**
     * The web view's answer for a fetched response: mime type and charset from Content-Type, the
     * status, its reason, the headers (several values joined by commas) and the body, which is the
     * error stream for an error status.
     */
    public static WebResourceResponse toResponse(HttpURLConnection connection) throws IOException {
        String mimeType = "";
        String encoding = "UTF-8";
        String contentType = connection.getContentType();
        if (!TextUtils.isEmpty(contentType)) {
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    encoding = part.substring("charset=".length()).trim();
                }
            }
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
            }
        }
        int status = connection.getResponseCode();
        String reason = connection.getResponseMessage();
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (body == null) {
            body = new ByteArrayInputStream(new byte[0]);
        }
        return new WebResourceResponse(mimeType, encoding, status,
                TextUtils.isEmpty(reason) ? String.valueOf(status) : reason, headers, body);
    }

    /**
     * Readies a connection the ad client opens itself: the ad client's user agent, whether caches
     * are used and whether HttpURLConnection follows redirects on its own. The connection keeps
     * the timeouts its caller gave it; overallTimeoutMs is the caller's budget for the whole fetch.
     */
    public void configureConnection(Context context, String sdkVersion, boolean useCaches, HttpURLConnection connection,
            boolean followRedirects, int overallTimeoutMs) {
        connection.setRequestProperty("User-Agent", getUserAgent(context, sdkVersion));
        connection.setUseCaches(useCaches);
        connection.setInstanceFollowRedirects(followRedirects);
    }

    /** The number a string gives, or 0 for one that is not a number. */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            AdLog.warn("Could not parse value: " + value);
            return 0;
        }
    }

    /** The screen's width and height, in dp. */
    public static int[] getScreenSize(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[] {toDp(activity, metrics.widthPixels), toDp(activity, metrics.heightPixels)};
    }

    /**
     * The top and bottom of the part of the screen the activity's window shows (below the status
     * bar), in dp; the whole screen height while the window is not laid out yet.
     */
    public static int[] getVisibleBounds(Activity activity) {
        android.graphics.Rect frame = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.isEmpty()) {
            return new int[] {0, getScreenSize(activity)[1]};
        }
        return new int[] {toDp(activity, frame.top), toDp(activity, frame.bottom)};
    }

    static int toDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** The key a precache of the given ad is kept under in this app: the app's package and the ad's id. */
    public String getCacheKey(Context context, String adId) {
        return context.getPackageName() + ":" + adId;
    }

    /**
     * Opens the uri in a custom tab of the browser whose custom tabs service binds (IntentLauncher
     * opens it once the service is connected), or in a plain VIEW intent when the context is no
     * activity or no installed app has such a service.
     */
    public static void openUrl(Context context, Uri uri) {
        if (context instanceof Activity && CustomTabsPackages.getPackageName(context) != null) {
            CustomTabsConnector connector = new CustomTabsConnector();
            connector.setListener(new IntentLauncher(ServiceLocator.getViewUtils(), connector, context, uri));
            connector.bind((Activity) context);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.warn("No app opens " + uri, e);
        }
    }

    /** Whether the app holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app runs as a debuggable build. */
    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The app id a debug build names in its manifest meta-data "app_id_override", which then
     * replaces the one the app initializes with (flag app_id_override_enabled); "" when none.
     */
    public static String getOverrideAppId(Context context) {
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("app_id_override", "");
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Logs (debug level) a signal request made for a view (flag view_log_flag): the event type, the
     * view's class, id, size and whether it is shown, and the caller's detail if any.
     */
    public void logViewEvent(View view, int eventType, String detail) {
        if (view == null) {
            AdLog.debug("Signal event " + eventType + " without a view" + (detail == null ? "" : ": " + detail));
            return;
        }
        AdLog.debug("Signal event " + eventType + " for " + view.getClass().getName() + " id " + view.getId()
                + " " + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? " shown" : " not shown")
                + (detail == null ? "" : ": " + detail));
    }
}
