/*
 * Turns a GetServiceRequest into tagged parcel fields and back. The static write method emits
 * fields 1 to 14, and createFromParcel collects them by id into locals before calling the
 * constructor once. The two sides stay compatible only while every id keeps the same type on both.
 * Adding a field therefore means a new id in write, a matching case in the switch, and a new
 * constructor argument.
 */
package app.common;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.common.api.Scope;

import zenririx.Feature;

/**
 * Writes and reads a GetServiceRequest; field ids 1 to 14 in constructor order.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {

    public static void write(GetServiceRequest request, Parcel parcel, int flags) {
        // The start offset returned here must reach finishObjectHeader, which closes the header so
        // that readObjectHeader on the other side can find where this object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.clientVersion);
        SafeParcelWriter.writeInt(parcel, 3, request.apiVersion);
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.serviceBinder, false);
        SafeParcelWriter.writeParcelableArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        SafeParcelWriter.writeParcelableArray(parcel, 9, request.features, flags, false);
        SafeParcelWriter.writeParcelableArray(parcel, 10, request.defaultFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 11, request.useCurrentApi);
        SafeParcelWriter.writeInt(parcel, 12, request.connectionMode);
        SafeParcelWriter.writeBoolean(parcel, 13, request.needsSecurity);
        // Field 14 comes from getAttributionTag() rather than a field, yet the reader passes what
        // it reads here straight to the constructor's last argument.
        SafeParcelWriter.writeString(parcel, 14, request.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public GetServiceRequest createFromParcel(Parcel parcel) {
        // end is the parcel offset just past this object, so the loop below never reads into
        // whatever follows it in the parcel.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Each local starts at its type's default, so a field the sender left out arrives as 0,
        // false or null. For example, a parcel without id 14 yields a request whose attributionTag
        // is null.
        int version = 0;
        int clientVersion = 0;
        int apiVersion = 0;
        String packageName = null;
        IBinder serviceBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] features = null;
        Feature[] defaultFeatures = null;
        boolean useCurrentApi = false;
        int connectionMode = 0;
        boolean needsSecurity = false;
        String attributionTag = null;
        // Fields are matched by id, not position, so they may come in any order; if an id repeats,
        // the last value read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    clientVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    apiVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.readString(parcel, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 9:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 10:
                    defaultFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    useCurrentApi = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    connectionMode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    needsSecurity = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    attributionTag = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    // An id this reader does not know is stepped over, so a sender with more
                    // fields can still be read.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Runs after the loop has consumed every field, checking that reading stopped exactly at
        // end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceRequest(version, clientVersion, apiVersion, packageName, serviceBinder, scopes, extras,
                account, features, defaultFeatures, useCurrentApi, connectionMode, needsSecurity, attributionTag);
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        // Part of the Parcelable.Creator contract; the slots start out null.
        return new GetServiceRequest[size];
    }
}
