/*
 * Parcelable request that carries a caller's package details across Binder: extras, connection
 * parameters, ApplicationInfo, PackageInfo, package names, signature, a callback parcel and an
 * instance id. writeToParcel writes each field through SafeParcelWriter under a numeric field id,
 * all inside one object header. Android rebuilds instances through CREATOR. callbackRef and
 * instanceId are the only fields left mutable after construction.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class PackageRequest extends AbstractSafeParcelable {
    /**
     * Android uses this Parcelable.Creator to rebuild a PackageRequest from a Parcel.
     */
    public static final Parcelable.Creator<PackageRequest> CREATOR = new AdInfoCreator();
    public final Bundle extras;
    public final VersionInfo connectionParams;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String packageName;
    public final List packageList;
    public final String callingPackage;
    public final String signature;
    public AdConfigParcel callbackRef;
    public String instanceId;

    public PackageRequest(Bundle bundle, VersionInfo connectionParams,
                          ApplicationInfo applicationInfo, String packageName, List packageList,
                          PackageInfo packageInfo, String callingPackage,
                          String signature, AdConfigParcel callbackRef, String instanceId) {
        this.extras = bundle;
        this.connectionParams = connectionParams;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.packageList = packageList;
        this.packageInfo = packageInfo;
        this.callingPackage = callingPackage;
        this.signature = signature;
        this.callbackRef = callbackRef;
        this.instanceId = instanceId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObject takes the position returned here, so every field write must sit between
        // these two calls.
        int beginPos = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids are fixed numbers that a reader matches on, and id 8 is not written.
        // Renumbering a field or reusing an id changes the parcel format.
        SafeParcelWriter.writeBundle(dest, 1, this.extras, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.connectionParams, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.applicationInfo, flags, false);
        SafeParcelWriter.writeString(dest, 4, this.packageName, false);
        SafeParcelWriter.writeStringList(dest, 5, this.packageList, false);
        SafeParcelWriter.writeParcelable(dest, 6, this.packageInfo, flags, false);
        SafeParcelWriter.writeString(dest, 7, this.callingPackage, false);
        SafeParcelWriter.writeString(dest, 9, this.signature, false);
        SafeParcelWriter.writeParcelable(dest, 10, this.callbackRef, flags, false);
        SafeParcelWriter.writeString(dest, 11, this.instanceId, false);
        SafeParcelWriter.finishObject(dest, beginPos);
    }
}
