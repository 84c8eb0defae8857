package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adcore.AdError;
import adcore.LoadAdError;
import adcore.ResponseInfo;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * A parcel carrying ad error information: code, message, domain, an optional
 * nested cause error, and an optional response info binder.
 *
 *   - {@link #toAdError()} -> {@link LoadAdError} (with optional
 *     {@link AdError} cause + {@link ResponseInfo}), and
 *   - {@link #toErrorInfo()} -> {@link AdError}
 *
 * @see AdError
 * @see LoadAdError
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

    /** Convert to an {@link LoadAdError} (wrapping the response info binder, if any). */
    public final LoadAdError toAdError() {
        // Only one level of cause is converted. The cause's own cause and its binder are ignored.
        AdError causeInfo = cause == null
                ? null
                : new AdError(cause.code, cause.message, cause.domain);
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
        ResponseInfo info = ResponseInfo.from(holder);
        return new LoadAdError(code, message, domain, causeInfo, info);
    }

    /** Convert to an {@link AdError} (with optional nested cause). */
    public final AdError toErrorInfo() {
        // As in toAdError, nesting stops at one level of cause.
        AdError result = cause == null
                ? null
                : new AdError(cause.code, cause.message, cause.domain);
        return new AdError(code, message, domain, result);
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
