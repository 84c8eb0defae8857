/*
 * An immutable call result. The shorter constructors chain down to the five-argument one, filling
 * version code 1 and null for whatever is not given. Equality and hashing cover all five fields,
 * the string form shows the message in place of the code when there is one, and writeToParcel lays
 * the fields out for StatusCreator.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.HasStatus;
import app.api.StatusCreator;
import app.common.ObjectHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import zenririx.ConnectionResult;

/**
 * The result of a call to a remote API: a status code (0 or below is success), an optional message,
 * an optional PendingIntent that resolves a failure, and the ConnectionResult it came from.
 */
public final class Status extends AbstractSafeParcelable implements HasStatus {
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();

    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        // Example: new Status(8) becomes Status(1, 8, null, null, null).
        this(1, statusCode, statusMessage, pendingIntent, null);
    }

    /**
     * A status for an API that could not connect: code 17, the code ConnectionManager also fails
     * queued calls with, carrying the result's resolution.
     */
    public Status(ConnectionResult connectionResult, String statusMessage) {
        // The PendingIntent is taken from the ConnectionResult, so hasResolution follows whether
        // that result carries one.
        this(1, 17, statusMessage, connectionResult.getResolution(), connectionResult);
    }

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent,
            ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    /**
     * Depends only on pendingIntent; a connectionResult with its own resolution does not count
     * unless it was copied here.
     */
    public boolean hasResolution() {
        return pendingIntent != null;
    }

    public boolean isSuccess() {
        // Zero and negative codes succeed, so Status(0) succeeds and Status(17) does not.
        return statusCode <= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Status)) {
            return false;
        }
        Status status = (Status) other;
        // Unlike Scope, the version code takes part, so two statuses with the same code but
        // version codes 1 and 2 differ.
        return versionCode == status.versionCode
                && statusCode == status.statusCode
                && ObjectHelper.objectsEqual(statusMessage, status.statusMessage)
                && ObjectHelper.objectsEqual(pendingIntent, status.pendingIntent)
                && ObjectHelper.objectsEqual(connectionResult, status.connectionResult);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal statuses give equal hashes.
        return ObjectHelper.hashAll(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this)
                .addValue("statusCode", statusMessage != null ? statusMessage : String.valueOf(statusCode))
                .addValue("resolution", pendingIntent)
                .toString();
    }

    /**
     * Field ids as StatusCreator reads them: 1 to 4, and 1000 for the version code.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, connectionResult, flags, false);
        // Written last under id 1000, after fields 1 to 4.
        SafeParcelWriter.writeInt(parcel, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
