/*
 * Holds a mutable parcelable request carrying an extras bundle, a feature array, a session id and
 * a ConnectionConfig. They are written as safe-parcel fields 1 to 4 in that order.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import zenririx.Feature;

public final class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    public Bundle extras;
    public Feature[] features;
    public ConnectionConfig connectionConfig;
    public int sessionId;

    /**
     * This constructor leaves every field null or zero, so the fields are expected to be assigned
     * directly afterwards.
     */
    public ServiceRequest() {
    }

    /**
     * The version argument is stored in sessionId and written as field 3.
     */
    public ServiceRequest(Bundle params, Feature[] features, int version, ConnectionConfig connectionConfig) {
        this.extras = params;
        this.features = features;
        this.sessionId = version;
        this.connectionConfig = connectionConfig;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int base = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, this.extras, false);
        SafeParcelWriter.writeParcelableArray(dest, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.sessionId);
        SafeParcelWriter.writeParcelable(dest, 4, this.connectionConfig, flags, false);
        SafeParcelWriter.finishObject(dest, base);
    }
}
