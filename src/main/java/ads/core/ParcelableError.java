package ads.core;

import ads.client.AdErrorParcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import app.ads.AdErrorFactory;
import app.util.TextUtils2;

/**
 * Implementation of {@link AbstractSafeParcelable} that implements
 * {@link #writeToParcel} and translates throwables into an error message String.
 *
 * @see #fromThrowable
 */
public final class ParcelableError extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableError> CREATOR =
      new Config2();
  public final String message;
  public final int errorCode;

  /**
   * @param message of the error.
   * @param errorCode of the error.
   */
  public ParcelableError (String message, int errorCode) {
    // A null message becomes empty, so the parcel always holds a non-null string.
    this.message = message == null ? "" : message;
    this.errorCode = errorCode;
  }

  /**
   * Converts a throwable into a ParcelableError with relevant information.
   */
  public static ParcelableError fromThrowable(Throwable e) {
    AdErrorParcel ex;
    ex = AdErrorFactory.create(e, null);
    String message;
    // Uses the converted error's message when the throwable has none; the code always comes from
    // the converter.
    message = TextUtils2.isEmpty(e.getMessage()) ? ex.message : e.getMessage();
    return new ParcelableError(message, ex.code);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header is finished after all fields, so its recorded size covers them.
    final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Field ids 1 and 2 identify message and code; the reading side must use the same ids.
    SafeParcelWriter.writeString(dest, 1, this.message, false);
    SafeParcelWriter.writeInt(dest, 2, this.errorCode);
    SafeParcelWriter.finishObject(dest, beginObjectHeader);
  }
}
