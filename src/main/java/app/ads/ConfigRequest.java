/*
 * Sends four values as a safe parcel; writeToParcel writes them as fields 1 to 4 inside one object
 * header.
 */
package app.ads;

import android.os.Parcel;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/** What ServiceConnectionClient asks the GASS service for: the request version, its client version, package and key. */
public final class ConfigRequest extends AbstractSafeParcelable {
    public final int version;
    public final int clientVersion;
    public final String packageName;
    public final String apiKey;

    public ConfigRequest(int version, int clientVersion, String packageName, String apiKey) {
        this.version = version;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.apiKey = apiKey;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the position that beginObjectHeader returns to close the object, so
        // every field write must fall between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.clientVersion);
        // With false as the last argument, a null package name or key is left out of the parcel
        // rather than written as null.
        SafeParcelWriter.writeString(parcel, 3, this.packageName, false);
        SafeParcelWriter.writeString(parcel, 4, this.apiKey, false);
        SafeParcelWriter.finishObject(parcel, header);
    }
}
