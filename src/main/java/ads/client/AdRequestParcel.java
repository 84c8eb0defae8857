/*
 * Holds one ad request as a set of final fields that can be written into a Parcel and compared by
 * content. The constructor replaces a null extras, networkExtras or neighboringUrls with an empty
 * one, so those three are never null afterwards; every other reference field keeps whatever it is
 * given. equals and hashCode cover the same fields, and writeToParcel numbers each field with an
 * id. The two cached fields are the only mutable state and take part in neither the comparison nor
 * the parcel.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ObjectHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * A parcel describing an ad request: version code, timestamp, extras,
 * keywords, location, request agent, test devices, publisher and custom ids
 * and neighboring URLs, among others. 24 fields are written.
 *
 * @see LocationParcel
 * @see StringPairParcel
 */
public final class AdRequestParcel extends AbstractSafeParcelable {

    /**
     * Parcel reading rebuilds instances through this CREATOR, so the ids written in writeToParcel
     * are the ones it has to read back.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ConfigProviderFactory();

    public final int versionCode;
    @Deprecated
    public final long timestamp;
    public final Bundle extras;
    @Deprecated
    public final int legacyInt;
    public final List keywords;
    public final boolean flagA;
    public final int intB;
    public final boolean flagB;
    public final String contentOrigin;
    public final LocationParcel locationData;
    public final Location location;
    public final String requestAgent;
    public final Bundle networkExtras;
    public final Bundle mediationExtras;
    public final List testDevices;
    public final String publisherId;
    public final String customId;
    @Deprecated
    public final boolean legacyFlag;
    public final StringPairParcel stringPair;
    public final int requestMode;
    public final String maxAdContentRating;
    public final List neighboringUrls;
    public final int sessionIndex;
    public final String sessionId;
    /**
     * A preloaded ad's answer and its extras, set only for a request served from a preload; such
     * a request skips the server transaction. Neither travels in the parcel.
     */
    public String cachedResponse;
    public Bundle cachedExtras;

    public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int legacyInt, List keywords,
                           boolean flagA, int intB, boolean flagB, String contentOrigin, LocationParcel locationData,
                           Location location, String requestAgent, Bundle networkExtras, Bundle mediationExtras,
                           List testDevices, String publisherId, String customId, boolean legacyFlag,
                           StringPairParcel stringPair, int requestMode, String maxAdContentRating, List neighboringUrls,
                           int sessionIndex, String sessionId) {
        // This defaulting is what lets hashCode call keySet on extras and networkExtras without a
        // null check. Example: a request built with null extras and one built with an empty Bundle
        // both end up holding an empty bundle, so they hash alike for that field.
        this.extras = extras == null ? new Bundle() : extras;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.neighboringUrls = neighboringUrls == null ? new ArrayList() : neighboringUrls;
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.legacyInt = legacyInt;
        // Lists are stored as the given references. keywords and testDevices may stay null, and
        // later changes to a passed list show through.
        this.keywords = keywords;
        this.flagA = flagA;
        this.intB = intB;
        this.flagB = flagB;
        this.contentOrigin = contentOrigin;
        this.locationData = locationData;
        this.location = location;
        this.requestAgent = requestAgent;
        // mediationExtras is not defaulted and may be null, which is why hashCode guards its
        // keySet.
        this.mediationExtras = mediationExtras;
        this.testDevices = testDevices;
        this.publisherId = publisherId;
        this.customId = customId;
        this.legacyFlag = legacyFlag;
        this.stringPair = stringPair;
        this.requestMode = requestMode;
        this.maxAdContentRating = maxAdContentRating;
        this.sessionIndex = sessionIndex;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(other instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel that = (AdRequestParcel) other;
        // Bundles go through ObjectHelper.bundlesEqual because Bundle does not override equals and
        // would otherwise compare by identity. stringPair is the one field left out of the
        // comparison.
        return this.versionCode == that.versionCode
                && this.timestamp == that.timestamp
                && ObjectHelper.bundlesEqual(this.extras, that.extras)
                && this.legacyInt == that.legacyInt
                && ObjectHelper.objectsEqual(this.keywords, that.keywords)
                && this.flagA == that.flagA
                && this.intB == that.intB
                && this.flagB == that.flagB
                && ObjectHelper.objectsEqual(this.contentOrigin, that.contentOrigin)
                && ObjectHelper.objectsEqual(this.locationData, that.locationData)
                && ObjectHelper.objectsEqual(this.location, that.location)
                && ObjectHelper.objectsEqual(this.requestAgent, that.requestAgent)
                && ObjectHelper.bundlesEqual(this.networkExtras, that.networkExtras)
                && ObjectHelper.bundlesEqual(this.mediationExtras, that.mediationExtras)
                && ObjectHelper.objectsEqual(this.testDevices, that.testDevices)
                && ObjectHelper.objectsEqual(this.publisherId, that.publisherId)
                && ObjectHelper.objectsEqual(this.customId, that.customId)
                && this.legacyFlag == that.legacyFlag
                && this.requestMode == that.requestMode
                && ObjectHelper.objectsEqual(this.maxAdContentRating, that.maxAdContentRating)
                && ObjectHelper.objectsEqual(this.neighboringUrls, that.neighboringUrls)
                && this.sessionIndex == that.sessionIndex
                && ObjectHelper.objectsEqual(this.sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, with stringPair excluded. A field added to one must be
        // added to the other so that equal objects hash alike. Bundles hash by identity, so they
        // give their key sets, which bundles that equals finds alike share.
        return ObjectHelper.hashAll(
                versionCode,
                timestamp,
                extras.keySet(),
                legacyInt,
                keywords,
                flagA,
                intB,
                flagB,
                contentOrigin,
                locationData,
                location,
                requestAgent,
                networkExtras.keySet(),
                mediationExtras == null ? null : mediationExtras.keySet(),
                testDevices,
                publisherId,
                customId,
                legacyFlag,
                requestMode,
                maxAdContentRating,
                neighboringUrls,
                sessionIndex,
                sessionId);
    }

    @Override
    public void writeToParcel(Parcel reply, int flags) {
        // The header position returned here is handed to finishObjectHeader, so every field write
        // must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(reply);
        // Ids run from 1 to 24 without gaps, in the order the fields are declared.
        SafeParcelWriter.writeInt(reply, 1, this.versionCode);
        SafeParcelWriter.writeLong(reply, 2, this.timestamp);
        SafeParcelWriter.writeBundle(reply, 3, this.extras, false);
        SafeParcelWriter.writeInt(reply, 4, this.legacyInt);
        SafeParcelWriter.writeStringList(reply, 5, this.keywords, false);
        SafeParcelWriter.writeBoolean(reply, 6, this.flagA);
        SafeParcelWriter.writeInt(reply, 7, this.intB);
        SafeParcelWriter.writeBoolean(reply, 8, this.flagB);
        SafeParcelWriter.writeString(reply, 9, this.contentOrigin, false);
        // Both the LocationParcel under id 10 and the platform Location under id 11 are written,
        // each through the parcelable path with the caller's flags.
        SafeParcelWriter.writeParcelable(reply, 10, this.locationData, flags, false);
        SafeParcelWriter.writeParcelable(reply, 11, this.location, flags, false);
        SafeParcelWriter.writeString(reply, 12, this.requestAgent, false);
        SafeParcelWriter.writeBundle(reply, 13, this.networkExtras, false);
        SafeParcelWriter.writeBundle(reply, 14, this.mediationExtras, false);
        SafeParcelWriter.writeStringList(reply, 15, this.testDevices, false);
        SafeParcelWriter.writeString(reply, 16, this.publisherId, false);
        SafeParcelWriter.writeString(reply, 17, this.customId, false);
        SafeParcelWriter.writeBoolean(reply, 18, this.legacyFlag);
        // stringPair is written even though equals and hashCode skip it, so two equal requests can
        // still produce different parcels.
        SafeParcelWriter.writeParcelable(reply, 19, this.stringPair, flags, false);
        SafeParcelWriter.writeInt(reply, 20, this.requestMode);
        SafeParcelWriter.writeString(reply, 21, this.maxAdContentRating, false);
        SafeParcelWriter.writeStringList(reply, 22, this.neighboringUrls, false);
        SafeParcelWriter.writeInt(reply, 23, this.sessionIndex);
        SafeParcelWriter.writeString(reply, 24, this.sessionId, false);
        SafeParcelWriter.finishObjectHeader(reply, start);
    }
}
