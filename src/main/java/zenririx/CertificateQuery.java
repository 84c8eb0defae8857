package zenririx;

import android.os.Parcel;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * Asks the services app's certificate service whether a package is allowed.
 */
public final class CertificateQuery extends AbstractSafeParcelable {
    public final String packageName;
    public final boolean allowTestKeys;

    public CertificateQuery(String packageName, boolean allowTestKeys) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, packageName, false);
        SafeParcelWriter.writeBoolean(parcel, 2, allowTestKeys);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
