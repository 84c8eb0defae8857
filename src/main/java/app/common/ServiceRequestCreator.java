/*
 * Rebuilds a ServiceRequest from its tagged parcel fields: extras, features, a session id and a
 * connection config. It collects each known id into a local and calls the constructor once. Ids 1
 * to 4 must keep the types that ServiceRequest writes.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import zenririx.Feature;

/**
 * Reads a ServiceRequest; field ids 1 to 4 as ServiceRequest writes them.
 */
public final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        // end bounds the loop to this object's bytes.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Absent fields keep these defaults, so a request sent without id 4 gets a null connection
        // config and one without id 3 a session id of 0.
        Bundle extras = null;
        Feature[] features = null;
        int sessionId = 0;
        ConnectionConfig connectionConfig = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    extras = SafeParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // Nested parcelables are rebuilt through their own CREATOR.
                    connectionConfig = SafeParcelReader.createParcelable(parcel, header, ConnectionConfig.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, not rejected.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequest(extras, features, sessionId, connectionConfig);
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
