package zenririx;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ObjectHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * The outcome of a connection to the services app: an error code (0 is success), with an optional
 * PendingIntent that resolves the error and an optional message.
 */
public final class ConnectionResult extends AbstractSafeParcelable {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ResolutionCreator();

    public final int version;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution, String errorMessage) {
        this(1, errorCode, resolution, errorMessage);
    }

    public ConnectionResult(int version, int errorCode, PendingIntent resolution, String errorMessage) {
        this.version = version;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    /**
     * Only a failed result can carry a resolution.
     */
    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult result = (ConnectionResult) other;
        return errorCode == result.errorCode
                && ObjectHelper.objectsEqual(resolution, result.resolution)
                && ObjectHelper.objectsEqual(errorMessage, result.errorMessage);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hashAll(errorCode, resolution, errorMessage);
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this)
                .addValue("statusCode", ConnectionStatus.describeError(errorCode))
                .addValue("resolution", resolution)
                .addValue("message", errorMessage)
                .toString();
    }

    /**
     * Field ids 1 to 4 are the ones ResolutionCreator reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, errorMessage, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
