package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class VersionInfo extends AbstractSafeParcelable {

    public final static Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();

    public int clientVersion;

    public int major;

    /** Selects the last part of the version string: "0" when set, "1" otherwise. */
    public boolean isRelease;

    public boolean allowDebug;

    // Only major and allowDebug are used; the client version is fixed and isRelease is always true.
    public VersionInfo(int clientVersion, int major, boolean isRelease, boolean allowDebug) {
        this(221310000, major, true, false, allowDebug);
    }

    public VersionInfo(int clientVersion, int major, boolean isRelease, boolean unusedFlag, boolean allowDebug) {
        this("afma-sdk-a-v" + clientVersion + "." + major + "." + (isRelease ? "0" : "1"), clientVersion, major, isRelease, allowDebug);
    }

    public VersionInfo(String sdkVersion, int clientVersion, int major, boolean isRelease, boolean allowDebug) {
        this.sdkVersion = sdkVersion;
        this.clientVersion = clientVersion;
        this.major = major;
        this.isRelease = isRelease;
        this.allowDebug = allowDebug;
    }

    /** Only the version string, as the version signal reports it (null when it reports none). */
    public VersionInfo(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /** Returns a new VersionInfo instance with the default values. */
    public static VersionInfo createDefault() {
        return new VersionInfo(12451000, 12451000, true, false, false);
    }

    /**
     * Version string; the numeric constructors build it as
     * afma-sdk-a-v{clientVersion}.{major}.{0 or 1}.
     */
    public String sdkVersion;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.sdkVersion, false);
        SafeParcelWriter.writeInt(parcel, 3, this.clientVersion);
        SafeParcelWriter.writeInt(parcel, 4, this.major);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isRelease);
        SafeParcelWriter.writeBoolean(parcel, 6, this.allowDebug);
        SafeParcelWriter.finishObject(parcel, beginObjectHeader);
    }
}
