/*
 * Holds an ad unit id with its request info, targeting, schedule and size as public final fields,
 * and compares and hashes instances by those five values. The constructor stores the targeting and
 * size arguments in both the current and the deprecated fields, so each pair refers to the same
 * object. The deprecated fields are left out of equals and hashCode.
 */
package app.ads;

/**
 * Immutable configuration identified by an ad unit id together with its parts. Equality covers the
 * id and all current parts.
 */
public final class AdConfig {

    /** Default instance. */
    public static final AdConfig DEFAULT = new MediaItemBuilder().build();

    public static final KeyType DEFAULT_KEY = KeyHolder.KEY;

    public final String adUnitId;

    public final RequestInfo requestInfo;

    public final Targeting targeting;

    public final Schedule schedule;

    public final AdSize adSize;

    @Deprecated
    public final AdSizeProperties adSizeLegacy;

    @Deprecated
    public final TargetingProperties targetingLegacy;

    /** The legacy fields hold the same values as their current counterparts. */
    public AdConfig(
            String adUnitId,
            TargetingProperties targeting,
            AdSizeProperties adSize,
            RequestInfo requestInfo,
            Schedule schedule,
            ConfigExtras extras) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.adSizeLegacy = adSize;
        this.requestInfo = requestInfo;
        this.schedule = schedule;
        this.targeting = targeting;
        this.targetingLegacy = targeting;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdConfig)) {
            return false;
        }
        AdConfig other = (AdConfig) o;
        // Targeting is compared by calling its own equals, so targeting must be non-null here,
        // while the other four values go through the null-aware helper.
        return (
            MediaUtil2.areEqual(adUnitId, other.adUnitId)
                && targeting.equals(other.targeting)
                && MediaUtil2.areEqual(adSize, other.adSize)
                && MediaUtil2.areEqual(requestInfo, other.requestInfo)
                && MediaUtil2.areEqual(schedule, other.schedule));
    }

    @Override
    public final int hashCode() {
        // Combines the values with the usual multiply-by-31 scheme. A null adSize contributes 0,
        // but the other four values are dereferenced directly, so they must be non-null to hash.
        int result = adUnitId.hashCode();
        result = 31 * result + (adSize != null ? adSize.hashCode() : 0);
        result = 31 * result + requestInfo.hashCode();
        result = 31 * result + targeting.hashCode();
        result = 31 * result + schedule.hashCode();
        return result;
    }
}
