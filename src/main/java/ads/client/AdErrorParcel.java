package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adapi.AdErrorInfo;
import adapi.AdLoadErrorInfo;
import adapi.AdResponseInfo;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * A parcel carrying ad error information: code, message, domain, an optional
 * nested cause error, and an optional response info binder.
 *
 *   - {@link #toAdError()} -> {@link AdLoadErrorInfo} (with optional
 *     {@link AdErrorInfo} cause + {@link AdResponseInfo}), and
 *   - {@link #toErrorInfo()} -> {@link AdErrorInfo}
 *
 * @see AdErrorInfo
 * @see AdLoadErrorInfo
 */
public final class AdErrorParcel extends AbstractSafeParcelable {

    /**
     * Used by the framework to rebuild instances read back from a Parcel.
     */
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();

    public final int code;
    public final String message;
    public final String domain;
    public AdErrorParcel cause;
    public IBinder binder;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    /** Convert to an {@link AdLoadErrorInfo} (wrapping the response info binder, if any). */
    public final AdLoadErrorInfo toAdError() {
        // Only one level of cause is converted. The cause's own cause and its binder are ignored.
        AdErrorInfo causeInfo = cause == null
                ? null
                : new AdErrorInfo(cause.code, cause.message, cause.domain);
        AdViewHolder holder = null;
        if (binder != null) {
            // This descriptor must equal the one ResponseInfoStub registers. A binder from the
            // same process then yields the implementation itself instead of a proxy.
            IInterface local = binder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.client.IResponseInfo");
            holder = (local instanceof AdViewHolder)
                    ? (AdViewHolder) local : new ResponseInfoProxy(binder);
        }
        // holder stays null when no binder was sent.
        AdResponseInfo info = AdResponseInfo.fromInterface(holder);
        return new AdLoadErrorInfo(code, message, domain, causeInfo, info);
    }

    /** Convert to an {@link AdErrorInfo} (with optional nested cause). */
    public final AdErrorInfo toErrorInfo() {
        // As in toAdError, nesting stops at one level of cause.
        AdErrorInfo result = cause == null
                ? null
                : new AdErrorInfo(cause.code, cause.message, cause.domain);
        return new AdErrorInfo(code, message, domain, result);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 5 are the keys in the serialized form. Renumbering or reusing one changes
        // the wire format.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeString(dest, 2, message, false);
        SafeParcelWriter.writeString(dest, 3, domain, false);
        SafeParcelWriter.writeParcelable(dest, 4, cause, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
