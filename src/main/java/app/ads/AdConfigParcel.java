/*
 * Carries preload settings for one ad format (minimum and maximum preload counts, a timeout, a
 * strategy string and an eviction policy) and writes them to a Parcel. The static create reads six
 * per-format values from AdServiceRegistry and passes them to the Context-taking constructor,
 * which turns the policy name into a code. The seven-argument constructor takes, in order, the
 * same seven values that writeToParcel writes under field ids 1 to 7. The Context, resolved
 * format, policy code and lookup arrays are derived and never written.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import ads.client.AdServiceRegistry;

/**
 * Configuration container for ads that can be passed via Parcel.
 */
public final class AdConfigParcel extends AbstractSafeParcelable {

    /**
     * Ad format for this configuration.
     */
    public final AdFormat format;

    /**
     * Ordinal of format within AdFormat.values(); this number is what gets parcelled, not the enum
     * itself.
     */
    public final int formatOrdinal;

    public final int minimumPreloadCount;

    public final int maximumPreloadCount;

    public final int timeoutMillis;

    public final String strategy;

    /**
     * Index into the eviction policy values array.
     */
    public final int evictionPolicyIndex;

    /**
     * Set to 0 by the Context-taking constructor.
     */
    public final int sessionFlags;

    /**
     * Null when built from the seven raw values; only the Context-taking constructor stores one.
     */
    public final Context context;
    public final int evictionPolicyCode;
    public final AdFormat[] formats;
    public final int[] mediaTypes;
    public final int[] timeouts;

    /**
     * Resolves the format and policy code by indexing lookup arrays, so each index must be in
     * range. formatOrdinal must fit AdFormat.values(), evictionPolicyIndex must fit
     * MediaTypes.getValues() and sessionFlags must fit the array from
     * IntArrayFactory.createIntArray, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public AdConfigParcel(
            int formatOrdinal,
            int minimumPreloadCount,
            int maximumPreloadCount,
            int timeoutMillis,
            String strategy,
            int evictionPolicyIndex,
            int sessionFlags) {

        this.formats = AdFormat.values();
        this.mediaTypes = MediaTypes.getValues();
        this.timeouts = IntArrayFactory.createIntArray();

        this.context = null;
        this.formatOrdinal = formatOrdinal;
        this.format = formats[formatOrdinal];
        this.minimumPreloadCount = minimumPreloadCount;
        this.maximumPreloadCount = maximumPreloadCount;
        this.timeoutMillis = timeoutMillis;
        this.strategy = strategy;
        this.evictionPolicyIndex = evictionPolicyIndex;
        // Here the code comes from the MediaTypes table, whereas the other constructor computes it
        // as the index plus one.
        this.evictionPolicyCode = mediaTypes[evictionPolicyIndex];
        this.sessionFlags = sessionFlags;
        int sessionValue = timeouts[sessionFlags];
    }

    public AdConfigParcel(Context context, AdFormat adFormat, int minimumPreloadCount, int maximumPreloadCount, int timeoutMillis, String strategy, String evictionPolicy, String closeEvent) {
        this.formats = AdFormat.values();
        this.mediaTypes = MediaTypes.getValues();
        this.timeouts = IntArrayFactory.createIntArray();

        this.context = context;
        this.formatOrdinal = adFormat.ordinal();
        this.format = adFormat;
        this.minimumPreloadCount = minimumPreloadCount;
        this.maximumPreloadCount = maximumPreloadCount;
        this.timeoutMillis = timeoutMillis;
        this.strategy = strategy;

        int policyCode;
        // Maps the policy name to a code: "oldest" gives 1, "lru" 2 and "lfu" 3. Any other value,
        // including null, falls back to 2.
        if ("oldest".equals(evictionPolicy)) {
            policyCode = 1;
        } else if ("lru".equals(evictionPolicy)) {
            policyCode = 2;
        } else if ("lfu".equals(evictionPolicy)) {
            policyCode = 3;
        } else {
            policyCode = 2;
        }
        this.evictionPolicyCode = policyCode;
        // The parcelled index is the code minus one, so "lfu" gives code 3 and index 2, and an
        // unknown name gives index 1.
        this.evictionPolicyIndex = policyCode + -1;

        "onAdClosed".equals(closeEvent);
        this.sessionFlags = 0;
    }

    /**
     * Each branch reads minimum, maximum, timeout, strategy, policy and close event in that order.
     * The Integer casts unbox, so a null registry value throws NullPointerException. Formats other
     * than rewarded, interstitial and app-open get null, so callers must check the result.
     */
    public static AdConfigParcel create(AdFormat format, Context context) {
        if (format == AdFormat.REWARDED) {
            Flag flag = FeatureFlags3.REWARDED_MIN_PRELOAD;
            int minimum = (Integer) AdServiceRegistry.getInstance().get(flag);
            Flag flag2 = FeatureFlags3.REWARDED_MAX_PRELOAD;
            int maximum = (Integer) AdServiceRegistry.getInstance().get(flag2);
            Flag flag3 = FeatureFlags3.REWARDED_TIMEOUT;
            int timeout = (Integer) AdServiceRegistry.getInstance().get(flag3);
            Flag flag4 = FeatureFlags3.REWARDED_STRATEGY;
            String strategy = (String) AdServiceRegistry.getInstance().get(flag4);
            Flag flag5 = FeatureFlags3.REWARDED_POLICY;
            String policy = (String) AdServiceRegistry.getInstance().get(flag5);
            Flag flag6 = FeatureFlags3.REWARDED_EVENT;
            return new AdConfigParcel(context, format, minimum, maximum, timeout, strategy, policy, (String) AdServiceRegistry.getInstance().get(flag6));
        }
        if (format == AdFormat.INTERSTITIAL) {
            Flag flag = FeatureFlags3.INTERSTITIAL_MIN_PRELOAD;
            int minimum = (Integer) AdServiceRegistry.getInstance().get(flag);
            Flag flag2 = FeatureFlags3.INTERSTITIAL_MAX_PRELOAD;
            int maximum = (Integer) AdServiceRegistry.getInstance().get(flag2);
            Flag flag3 = FeatureFlags3.INTERSTITIAL_TIMEOUT;
            int timeout = (Integer) AdServiceRegistry.getInstance().get(flag3);
            Flag flag4 = FeatureFlags3.INTERSTITIAL_STRATEGY;
            String strategy = (String) AdServiceRegistry.getInstance().get(flag4);
            Flag flag5 = FeatureFlags3.INTERSTITIAL_POLICY;
            String policy = (String) AdServiceRegistry.getInstance().get(flag5);
            Flag flag6 = FeatureFlags3.INTERSTITIAL_EVENT;
            return new AdConfigParcel(context, format, minimum, maximum, timeout, strategy, policy, (String) AdServiceRegistry.getInstance().get(flag6));
        }
        if (format == AdFormat.APP_OPEN) {
            Flag flag = FeatureFlags3.APP_OPEN_MIN_PRELOAD;
            int minimum = (Integer) AdServiceRegistry.getInstance().get(flag);
            Flag flag2 = FeatureFlags3.APP_OPEN_MAX_PRELOAD;
            int maximum = (Integer) AdServiceRegistry.getInstance().get(flag2);
            Flag flag3 = FeatureFlags3.APP_OPEN_TIMEOUT;
            int timeout = (Integer) AdServiceRegistry.getInstance().get(flag3);
            Flag flag4 = FeatureFlags3.APP_OPEN_STRATEGY;
            String strategy = (String) AdServiceRegistry.getInstance().get(flag4);
            Flag flag5 = FeatureFlags3.APP_OPEN_POLICY;
            String policy = (String) AdServiceRegistry.getInstance().get(flag5);
            Flag flag6 = FeatureFlags3.APP_OPEN_EVENT;
            return new AdConfigParcel(context, format, minimum, maximum, timeout, strategy, policy, (String) AdServiceRegistry.getInstance().get(flag6));
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every write must sit between beginObjectHeader and finishObjectHeader, and the latter is
        // given the value the former returned.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 7 are what links each written value to its reader, so renumbering them
        // changes the parcel layout.
        SafeParcelWriter.writeInt(parcel, 1, this.formatOrdinal);
        SafeParcelWriter.writeInt(parcel, 2, this.minimumPreloadCount);
        SafeParcelWriter.writeInt(parcel, 3, this.maximumPreloadCount);
        SafeParcelWriter.writeInt(parcel, 4, this.timeoutMillis);
        SafeParcelWriter.writeString(parcel, 5, this.strategy, false);
        SafeParcelWriter.writeInt(parcel, 6, this.evictionPolicyIndex);
        SafeParcelWriter.writeInt(parcel, 7, this.sessionFlags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Assigned an AdConfigParcelCreator in the static block; Parcel uses this creator to rebuild
     * instances.
     */
    public static final Parcelable.Creator<AdConfigParcel> CREATOR;

    static {
        AdConfigParcelCreator adConfigParcelCreator = new AdConfigParcelCreator();
        CREATOR = adConfigParcelCreator;
    }
}
