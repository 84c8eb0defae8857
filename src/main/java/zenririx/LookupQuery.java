package zenririx;

import android.os.Parcel;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * Asks the services app's certificate service for the certificate data of a package.
 */
public final class LookupQuery extends AbstractSafeParcelable {
    public final String packageName;

    public LookupQuery(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
