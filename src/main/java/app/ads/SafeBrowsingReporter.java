/*
 * Collects one page's safe-browsing report. The constructor seeds a report builder with the page
 * url, host config and client details; addResource records each loaded url once with its allowed
 * headers; setClickUrl and captureView add the click target and a screenshot; sendReport attaches
 * threat matches, decides from config flags whether to send, and posts the serialized report.
 * Every change to the report builder and resource map happens under lock, because screenshot
 * encoding and sending run on other threads. Each sendReport future, bounded by a ten-second
 * timeout, is kept in the static pendingTasks list.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.common.Checks;
import ads.ServiceLocator;
import ads.core.AdStorage;
import ads.core.DebugHelper;
import ads.info.PackageManagers;
import ads.platform.SdkVersions;
import zenririx.AvailabilityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SafeBrowsingReporter implements SafeBrowsingHost {
    public static final int ZERO = 0;
    public final Session2 listener;
    public final SafeBrowsingConfig config;
    public final Context appContext;
    public final ReportBuilder reportBuilder;

    /**
     * Keyed by resource url in insertion order, so the index given to each request equals its
     * position and the report lists resources in load order.
     */
    public final LinkedHashMap resourcesByUrl;
    public final List blockedUrls = new ArrayList<>();
    public final List extraUrls = new ArrayList<>();
    public final Object lock = new Object();

    /**
     * Shared by every reporter instance and wrapped with synchronizedList because sendReport
     * appends to it from whichever thread calls it; each entry is a timed report future.
     */
    public static final List pendingTasks = Collections.synchronizedList(new ArrayList());

    /**
     * Lower-cased header names that may be copied into resource records; the constructor always
     * removes cookie.
     */
    public HashSet allowedHeaders = new HashSet<>();
    public boolean captureDone;
    /**
     * Set once any resource of type 3 is added; with reportOnType3 on it makes sendReport send.
     */
    public boolean hasSeenType3;
    /**
     * Becomes true once any matched url has at least one threat; it is only ever OR-ed, never
     * reset.
     */
    public boolean hasThreats;

    public SafeBrowsingReporter(Context context, VersionInfo version, SafeBrowsingConfig config, String url, Session2 listener, byte[] socketName) {
        this.captureDone = false;
        this.hasSeenType3 = false;
        Checks.checkNotNull(config, "SafeBrowsing config is not present.");
        // The application context is kept when there is one, so the reporter does not hold the
        // passed context; the given context is used only when getApplicationContext returns null.
        this.appContext = (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        this.resourcesByUrl = new LinkedHashMap();
        this.listener = listener;
        this.config = config;
        // Lower-casing with Locale.ENGLISH keeps matching independent of the device locale; e.g. a
        // configured Content-Type and a request header content-type both become content-type.
        for (String header : (List<String>) this.config.headers) {
            this.allowedHeaders.add(header.toLowerCase(Locale.ENGLISH));
        }
        // Removal happens after the copy, so cookie headers are never recorded even if the config
        // lists Cookie.
        this.allowedHeaders.remove("cookie".toLowerCase(Locale.ENGLISH));
        ReportBuilder report = ReportMessage.newBuilder();
        // Type 9 is the starting report type; sendReport switches it to 10 once threats are found.
        report.setType(9);
        // The page url fills both the url and the referrer fields.
        report.setUrl(url);
        report.setReferrer(url);
        HostConfigBuilder hostConfig = HostConfigMessage.newBuilder();
        if (this.config.clientId != null) {
            hostConfig.setClientId(this.config.clientId);
        }
        report.setConfig((HostConfigMessage) hostConfig.build());
        EventBuilder2 event = EventMessage.newBuilder();
        event.setEnabled(PackageManagers.getPackageInfo(this.appContext).isEnabled());
        if (version.sdkVersion != null) {
            event.setName(version.sdkVersion);
        }
        // A non-positive apk version is left out of the event.
        final long apkVersion = AvailabilityHelper.getInstance().getApkVersion(this.appContext);
        if (apkVersion > 0L) {
            event.setTimestamp(apkVersion);
        }
        report.setEvent((EventMessage) event.build());
        this.reportBuilder = report;
    }

    public static List getPendingTasks() {
        return SafeBrowsingReporter.pendingTasks;
    }

    @Override
    public boolean isEnabled() {
        // A successful captureView sets captureDone, so a reporter stops being enabled after its
        // first screenshot.
        return SdkVersions.isAtLeastKitKat() && this.config.enabled && !this.captureDone;
    }

    @Override
    public void addResource(String url, Map headers, int type) {
        synchronized (this.lock) {
            // The flag is set even when the url was already recorded, so a repeated type-3 load
            // still counts.
            if (type == 3) {
                this.hasSeenType3 = true;
            }
            // Each url is recorded once; a later type-3 load only upgrades the stored request's
            // type, and any other repeat is ignored.
            if (this.resourcesByUrl.containsKey(url)) {
                if (type == 3) {
                    ((RequestBuilder) this.resourcesByUrl.get(url)).setType(ResourceTypes.toType(3));
                }
                return;
            }
            RequestBuilder request = RequestMessage.newBuilder26();
            final int typeValue = ResourceTypes.toType(type);
            // A converted type of 0 leaves the request's type field unset.
            if (typeValue != 0) {
                request.setType(typeValue);
            }
            // The index is the map size before insertion: the first resource gets 0, the third
            // gets 2.
            request.setIndex(this.resourcesByUrl.size());
            request.setPageName(url);
            SignalsBuilder signalsMessage = SignalsMessage.newBuilder();
            // Headers are copied only when an allow list exists; null keys and values become empty
            // strings, a header is kept only if its lower-cased name is allowed, and the original
            // spelling of the name is what gets stored.
            if (!this.allowedHeaders.isEmpty() && headers != null) {
                for (final Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String key;
                    if (entry.getKey() != null) {
                        key = (String) entry.getKey();
                    } else {
                        key = "";
                    }
                    final String val = (entry.getValue() != null) ? (String) entry.getValue() : "";
                    final String lowerCase = key.toLowerCase(Locale.ENGLISH);
                    if (!this.allowedHeaders.contains(lowerCase)) {
                        continue;
                    }
                    final MessageBuilder headerEntry = ConfigMessage3.newBuilder9();
                    headerEntry.addOptionalValue(ProtoBytes.copyFromUtf8(key));
                    headerEntry.addRepeatedValue(ProtoBytes.copyFromUtf8(val));
                    signalsMessage.addEntry((ConfigMessage3) headerEntry.build());
                }
            }
            request.setHeader((SignalsMessage) signalsMessage.build());
            this.resourcesByUrl.put(url, request);
        }
    }

    @Override
    public void sendReport() {
        synchronized (this.lock) {
            this.resourcesByUrl.keySet();
            // The chain starts from an already completed future holding an empty map, which the
            // transform receives as its input.
            final ListenableFuture immediate = FutureUtil.immediateFuture(Collections.emptyMap());
            final AsyncTransform transform = input -> {
                    final Map map = (Map) input;
                    ListenableFuture o = null;
                    try {
                        if (map != null) {
                            // Each value is a JSON string for its url key; entries without a
                            // matches array are skipped, and a match lacking threat_type throws
                            // JSONException, which fails the whole report.
                            final Iterator<String> iterator = ((Set<String>) map.keySet()).iterator();
                            while (iterator.hasNext()) {
                                final String nextPageUrl = iterator.next();
                                final String threats = (String) map.get(nextPageUrl);
                                final JSONArray optJSONArray = new JSONObject(threats).optJSONArray("matches");
                                if (optJSONArray == null) {
                                    continue;
                                }
                                synchronized (SafeBrowsingReporter.this.lock) {
                                    final int length = optJSONArray.length();
                                    RequestBuilder resourceBuilder;
                                    synchronized (SafeBrowsingReporter.this.lock) {
                                        resourceBuilder = (RequestBuilder) SafeBrowsingReporter.this.resourcesByUrl.get(nextPageUrl);
                                    }
                                    // A url with matches but no recorded resource is logged and
                                    // skipped.
                                    if (resourceBuilder == null) {
                                        SafeBrowsingLog.debug("Cannot find the corresponding resource object for " + nextPageUrl);
                                        continue;
                                    }
                                    for (int j = 0; j < length; ++j) {
                                        resourceBuilder.addThreatType(optJSONArray.getJSONObject(j).getString("threat_type"));
                                    }
                                    // The OR keeps hasThreats true once set; e.g. match counts 2
                                    // then 0 leave it true.
                                    SafeBrowsingReporter.this.hasThreats = (SafeBrowsingReporter.this.hasThreats | (length > 0));
                                }
                            }
                        }
                        if (SafeBrowsingReporter.this.hasThreats) {
                            synchronized (SafeBrowsingReporter.this.lock) {
                                SafeBrowsingReporter.this.reportBuilder.setType(10);
                            }
                        }
                        // Sends when threats exist and reportOnThreats is on, when a type-3
                        // resource was seen and reportOnType3 is on, or when there are no threats
                        // and reportWithoutThreats is on; e.g. no threats, no type-3 resource and
                        // only reportOnThreats set resolves to a null result.
                        if ((SafeBrowsingReporter.this.hasThreats && SafeBrowsingReporter.this.config.reportOnThreats) || (SafeBrowsingReporter.this.hasSeenType3 && SafeBrowsingReporter.this.config.reportOnType3) || (!SafeBrowsingReporter.this.hasThreats && SafeBrowsingReporter.this.config.reportWithoutThreats)) {
                            synchronized (SafeBrowsingReporter.this.lock) {
                                // Resources are built and appended in url insertion order,
                                // matching their indices.
                                final Iterator builders = SafeBrowsingReporter.this.resourcesByUrl.values().iterator();
                                while (builders.hasNext()) {
                                    final RequestBuilder resourceBuilder = (RequestBuilder) builders.next();
                                    SafeBrowsingReporter.this.reportBuilder.addResource((RequestMessage) resourceBuilder.build());
                                }
                                SafeBrowsingReporter.this.reportBuilder.setBlockedUrls(SafeBrowsingReporter.this.blockedUrls);
                                SafeBrowsingReporter.this.reportBuilder.setExtraUrls(SafeBrowsingReporter.this.extraUrls);
                                if (SafeBrowsingLog.isDebugEnabled()) {
                                    final StringBuilder sb = new StringBuilder("Sending SB report\n  url: " + SafeBrowsingReporter.this.reportBuilder.getUrl() + "\n  clickUrl: " + SafeBrowsingReporter.this.reportBuilder.getClickUrl() + "\n  resources: \n");
                                    final Iterator<RequestMessage> resources = ((List<RequestMessage>) SafeBrowsingReporter.this.reportBuilder.getResourcesList()).iterator();
                                    while (resources.hasNext()) {
                                        final RequestMessage resourceRequestMessage = resources.next();
                                        sb.append("    [").append(resourceRequestMessage.getTagsCount()).append("] ").append(resourceRequestMessage.getPageName());
                                    }
                                    SafeBrowsingLog.debug(sb.toString());
                                }
                                // The report is serialized only after every field is set; the
                                // bytes go to a cached request for config.reportUrl, with 1 and
                                // null as the first and third arguments.
                                final byte[] byteArray = ((ReportMessage) SafeBrowsingReporter.this.reportBuilder.build()).toByteArray();
                                final String reportUrl = SafeBrowsingReporter.this.config.reportUrl;
                                o = new AdStorage(SafeBrowsingReporter.this.appContext).createCachedRequest(1, reportUrl, null, byteArray);
                                if (SafeBrowsingLog.isDebugEnabled()) {
                                    // The logging listener is attached only in debug mode.
                                    o.addListener(ReportListeners.loggingListener, AdExecutors.defaultExecutor);
                                }
                                // The request future's result is mapped through
                                // ReportFunctions.INSTANCE on the utility executor.
                                o = FutureUtil.transform(o, ReportFunctions.INSTANCE, AdExecutors.utilityExecutor);
                            }
                        }
                        else {
                            o = FutureUtil.immediateFuture(null);
                        }
                        return o;
                    }
                    catch (JSONException ex) {
                        // A JSON failure becomes a failed future with a generic message; the cause
                        // is logged only when the safeBrowsingDebug flag is on.
                        if ((Boolean) AdFlags.safeBrowsingDebug.get()) {
                            AdLog.error("Failed to get SafeBrowsing metadata", ex);
                        }
                        return FutureUtil.immediateFailure(new Exception("Safebrowsing report transmission failed."));
                    }
                };

            final ListenableFuture transformAsync = FutureUtil.transformAsync(immediate, transform, AdExecutors.utilityExecutor);

            // Bounds the transform to 10 seconds using the scheduled executor; this timed future,
            // not transformAsync, is what pendingTasks keeps.
            final ListenableFuture withTimeout = FutureUtil.withTimeout(transformAsync, 10L, TimeUnit.SECONDS, AdExecutors.scheduledExecutor);
            // TimeoutCallback observes the untimed future and is given this reporter and the timed
            // one.
            FutureUtil.addCallback(transformAsync, new TimeoutCallback(this, withTimeout), AdExecutors.utilityExecutor);
            SafeBrowsingReporter.pendingTasks.add(withTimeout);
        }
    }

    @Override
    public void setClickUrl(final String clickUrl) {
        synchronized (this.lock) {
            // A null click url clears the field instead of storing null.
            if (clickUrl == null) {
                this.reportBuilder.clearClickUrl();
            }
            else {
                this.reportBuilder.setClickUrl(clickUrl);
            }
        }
    }

    @Override
    public void captureView(final View view) {
        // Same guards as isEnabled except the KitKat check, so at most one screenshot is taken per
        // reporter.
        if (!this.config.enabled) {
            return;
        }
        if (this.captureDone) {
            return;
        }
        ServiceLocator.getViewUtils();
        Bitmap cachedView = null;
        if (view != null) {
            Bitmap cacheCopy = null;
            try {
                // The drawing cache is switched on only for this read and then restored to its
                // earlier state; the copy keeps the pixels usable after the cache is released.
                final boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
                view.setDrawingCacheEnabled(true);
                Bitmap drawingCache = view.getDrawingCache();
                if (drawingCache != null) {
                    cacheCopy = Bitmap.createBitmap(drawingCache);
                }
                view.setDrawingCacheEnabled(drawingCacheEnabled);
            }
            catch (RuntimeException e) {
                AdLog.warn("Fail to capture the web view", e);
            }
            cachedView = cacheCopy;

            // Fallback when the cache gave nothing: render the view into a new bitmap.
            if (cachedView == null) {
                try {
                    // Bitmap.createBitmap rejects a zero width or height, so such views are logged
                    // and skipped.
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        AdLog.info("Width or height of view is zero");
                    }
                    else {
                        // RGB_565 stores two bytes per pixel and no alpha, half the memory of
                        // ARGB_8888.
                        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(bitmap);
                        view.layout(0, 0, view.getWidth(), view.getHeight());
                        view.draw(canvas);
                        cachedView = bitmap;
                    }
                }
                catch (RuntimeException e) {
                    AdLog.warn("Fail to capture the webview", e);
                }
            }
        }
        if (cachedView == null) {
            SafeBrowsingLog.debug("Failed to capture the webview bitmap.");
            return;
        }
        // Marked done before encoding, so later captures and isEnabled stop at once, even while
        // the PNG is still being produced.
        this.captureDone = true;
        final Bitmap captured = cachedView;
        DebugHelper.execute(() -> {
            final ByteStringOutput out = ProtoBytes.newOutput();
            // PNG is lossless, so quality 0 does not degrade the image.
            captured.compress(Bitmap.CompressFormat.PNG, 0, out);
            // The report builder is shared with sendReport and the other methods, so the image is
            // appended under the same lock.
            synchronized (SafeBrowsingReporter.this.lock) {
                final ReportBuilder reportBuilder = SafeBrowsingReporter.this.reportBuilder;
                final ImageRequestBuilder imageRequestMessage = ImageRequestMessage.newBuilder();
                imageRequestMessage.setData(out.toByteString());
                imageRequestMessage.setMimeType("image/png");
                imageRequestMessage.setType(2);
                reportBuilder.addImage((ImageRequestMessage) imageRequestMessage.build());
            }
        });
    }

    @Override
    public SafeBrowsingConfig getConfig() {
        return this.config;
    }
}
