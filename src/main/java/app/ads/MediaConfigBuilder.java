/*
 * Collects the settings for one ad request through chained setters and turns them into a
 * MediaConfig, whose constructor receives the builder itself. build demands the ad unit id, ad
 * size and ad request and fails through Preconditions otherwise; every other field may stay null
 * or at its default. The static accessors expose each field to code holding a builder, and
 * copyFrom runs the other way, loading an existing MediaConfig's values back in for changes. Some
 * setters also derive other fields, so the order of calls can change the result.
 */
package app.ads;

import java.util.ArrayList;

import app.common.Preconditions;
import ads.client.AdOpenListener;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.AdStateHolder;
import ads.client.AppOptions;

public final class MediaConfigBuilder {
    public String adUnitId;
    public AdSizeHolder adSize;
    /**
     * debugMode and immersive both start false, and adCount starts at 1.
     */
    public boolean debugMode = false;
    public RequestEventForwarder callback;
    public boolean testMode;
    public boolean immersive = false;
    public AdRequestParcel adRequest;
    /**
     * Final and created once per builder, so copyFrom adds the source's values into this object
     * through putAll instead of swapping it.
     */
    public final SignalBundle signals = new SignalBundle();
    public AdOpenListener resultOptions;
    public ads.client.AdListenerAdapter videoOptions;
    public LayoutOptions layoutOptions;
    public AppOptions appOptions;
    public ResponseInfoHolder.ContentConfig contentOptions;
    public ParcelableRequestInfo extras;
    public ArrayList categories;
    /**
     * setAdCount stores any int as given, with no range check.
     */
    public int adCount = 1;
    public ResponseInfoHolder.TargetingConfig targeting;
    public ArrayList testDeviceIds;
    public AdStateHolder ratingConfig;

    /**
     * These static accessors return the fields directly, with no defaults applied and no copies
     * made.
     */
    public static AppOptions appOptionsOf(MediaConfigBuilder builder) {
        return builder.appOptions;
    }

    public static ArrayList testDeviceIdsOf(MediaConfigBuilder builder) {
        return builder.testDeviceIds;
    }

    public static boolean immersiveOf(MediaConfigBuilder builder) {
        return builder.immersive;
    }

    public static ParcelableRequestInfo extrasOf(MediaConfigBuilder builder) {
        return builder.extras;
    }

    public static int adCountOf(MediaConfigBuilder builder) {
        return builder.adCount;
    }

    public static ArrayList categoriesOf(MediaConfigBuilder builder) {
        return builder.categories;
    }

    public static AdOpenListener resultOptionsOf(MediaConfigBuilder builder) {
        return builder.resultOptions;
    }

    public static RequestEventForwarder callbackOf(MediaConfigBuilder builder) {
        return builder.callback;
    }

    public static ads.client.AdListenerAdapter videoOptionsOf(MediaConfigBuilder builder) {
        return builder.videoOptions;
    }

    public static String adUnitIdOf(MediaConfigBuilder builder) {
        return builder.adUnitId;
    }

    public static SignalBundle signalsOf(MediaConfigBuilder builder) {
        return builder.signals;
    }

    public static AdSizeHolder adSizeOf(MediaConfigBuilder builder) {
        return builder.adSize;
    }

    public static boolean testModeOf(MediaConfigBuilder builder) {
        return builder.testMode;
    }

    public static ResponseInfoHolder.ContentConfig contentOptionsOf(MediaConfigBuilder builder) {
        return builder.contentOptions;
    }

    public static AdStateHolder ratingConfigOf(MediaConfigBuilder builder) {
        return builder.ratingConfig;
    }

    public static LayoutOptions layoutOptionsOf(MediaConfigBuilder builder) {
        return builder.layoutOptions;
    }

    public static ResponseInfoHolder.TargetingConfig targetingOf(MediaConfigBuilder builder) {
        return builder.targeting;
    }

    public static boolean debugModeOf(MediaConfigBuilder builder) {
        return builder.debugMode;
    }

    public static AdRequestParcel adRequestOf(MediaConfigBuilder builder) {
        return builder.adRequest;
    }

    public final String getAdUnitIdValue() {
        return this.adUnitId;
    }

    public final AdSizeHolder getAdSizeValue() {
        return this.adSize;
    }

    public final AdRequestParcel getAdRequest() {
        return this.adRequest;
    }

    public final SignalBundle getSignals() {
        return this.signals;
    }

    public final boolean isDebugModeValue() {
        return this.debugMode;
    }

    public final MediaConfigBuilder setTestMode(boolean z) {
        this.testMode = z;
        return this;
    }

    public final MediaConfigBuilder setAdUnitId(String str) {
        this.adUnitId = str;
        return this;
    }

    public final MediaConfigBuilder setAdSize(AdSizeHolder adSizeHolder) {
        this.adSize = adSizeHolder;
        return this;
    }

    /**
     * Also replaces videoOptions with a new adapter built from false, true, false, discarding an
     * earlier setVideoOptions value; call setVideoOptions afterwards to keep a custom one.
     */
    public final MediaConfigBuilder setLayoutOptions(LayoutOptions layoutOptions) {
        this.layoutOptions = layoutOptions;
        this.videoOptions = new ads.client.AdListenerAdapter(false, true, false);
        return this;
    }

    public final MediaConfigBuilder setAdRequest(AdRequestParcel adRequestParcel) {
        this.adRequest = adRequestParcel;
        return this;
    }

    public final MediaConfigBuilder setAdCount(int i) {
        this.adCount = i;
        return this;
    }

    public final MediaConfigBuilder setDebugMode(boolean z) {
        this.debugMode = z;
        return this;
    }

    public final MediaConfigBuilder enableImmersive(boolean z) {
        this.immersive = true;
        return this;
    }

    public final MediaConfigBuilder setResultOptions(AdOpenListener adOpenListener) {
        this.resultOptions = adOpenListener;
        return this;
    }

    public final MediaConfigBuilder setAppOptions(AppOptions appOptions) {
        this.appOptions = appOptions;
        return this;
    }

    /**
     * A non-null config sets testMode from its isEnabled(); null is stored but leaves testMode
     * alone. setTargeting writes testMode too, so whichever of the two runs last decides it.
     */
    public final MediaConfigBuilder setContentOptions(ResponseInfoHolder.ContentConfig contentConfig) {
        this.contentOptions = contentConfig;
        if (contentConfig != null) {
            this.testMode = contentConfig.isEnabled();
        }
        return this;
    }

    public final MediaConfigBuilder setVideoOptions(ads.client.AdListenerAdapter adListenerAdapter) {
        this.videoOptions = adListenerAdapter;
        return this;
    }

    /**
     * A non-null config sets testMode from its isEnabled() and ratingConfig from its state holder;
     * null clears targeting but keeps both earlier values.
     */
    public final MediaConfigBuilder setTargeting(ResponseInfoHolder.TargetingConfig targetingConfig) {
        this.targeting = targetingConfig;
        if (targetingConfig != null) {
            this.testMode = targetingConfig.isEnabled();
            this.ratingConfig = targetingConfig.getStateHolder();
        }
        return this;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up in this builder.
     */
    public final MediaConfigBuilder setTestDeviceIds(ArrayList arrayList) {
        this.testDeviceIds = arrayList;
        return this;
    }

    public final MediaConfigBuilder setCallback(RequestEventForwarder requestEventForwarder) {
        this.callback = requestEventForwarder;
        return this;
    }

    /**
     * Only these three fields are checked; all others may still be null when the MediaConfig is
     * created.
     */
    public final MediaConfig build() {
        Preconditions.checkNotNull(this.adUnitId, "ad unit must not be null");
        Preconditions.checkNotNull(this.adSize, "ad size must not be null");
        Preconditions.checkNotNull(this.adRequest, "ad request must not be null");
        return new MediaConfig(this, null);
    }

    /**
     * testMode and ratingConfig are not copied directly but rederived by setContentOptions and
     * then setTargeting, so a non-null targeting has the final say on testMode. layoutOptions and
     * adCount keep this builder's current values, and lists and option objects are shared with the
     * source by reference.
     */
    public final MediaConfigBuilder copyFrom(MediaConfig mediaConfig) {
        this.signals.putAll(mediaConfig.signals.values);
        this.adRequest = mediaConfig.adRequest;
        this.adSize = mediaConfig.adSize;
        this.resultOptions = mediaConfig.resultOptions;
        this.adUnitId = mediaConfig.adUnitId;
        this.videoOptions = mediaConfig.videoOptions;
        this.categories = mediaConfig.categories;
        this.testDeviceIds = mediaConfig.testDeviceIds;
        this.extras = mediaConfig.extras;
        this.appOptions = mediaConfig.appOptions;
        setContentOptions(mediaConfig.contentOptions);
        setTargeting(mediaConfig.targeting);
        this.debugMode = mediaConfig.debugMode;
        this.callback = mediaConfig.callback;
        this.immersive = mediaConfig.immersive;
        return this;
    }

    /**
     * Like setTestDeviceIds, keeps a reference to the caller's list rather than a copy.
     */
    public final MediaConfigBuilder setCategories(ArrayList arrayList) {
        this.categories = arrayList;
        return this;
    }

    public final MediaConfigBuilder setExtras(ParcelableRequestInfo parcelableRequestInfo) {
        this.extras = parcelableRequestInfo;
        return this;
    }
}
