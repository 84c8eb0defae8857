/*
 * Rebuilds ResolveAccountResult objects from safe-parcel data. It walks the field headers up to
 * the end offset taken from the object header, stores each known field id in a local variable, and
 * passes all five values to the constructor.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import zenririx.ConnectionResult;

/**
 * Reads a ResolveAccountResult from a parcel. Fields missing from the parcel keep their defaults: 0, null
 * or false.
 */
public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This value is the parcel position where the object's data ends; the loop below reads
        // fields until the data position reaches it.
        int validateObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        IBinder iBinder = null;
        boolean flag4 = false;
        boolean flag5 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            // getFieldId extracts the id from this header; the same header is passed to the read
            // call so it can read or skip that field.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 3:
                    connectionResult = SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
                    break;
                case 4:
                    flag4 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    flag5 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                // Unknown ids are skipped, so data that carries extra fields still parses and
                // those fields are ignored.
                default:
                    SafeParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ResolveAccountResult(versionCode, iBinder, connectionResult, flag4, flag5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResult[size];
    }
}
