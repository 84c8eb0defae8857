/*
 * Fixes describeContents at zero for every subclass of this parcelable.
 */
package app.parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
