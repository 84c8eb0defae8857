/*
 * Carries a three-part version across a parcel as fields 1 to 3 of one safe-parcel object.
 * writeToParcel opens an object header, writes each int under its field id and finishes the
 * object. CREATOR reads headers until that object's end, keeping the three known ids.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/**
 * A mediation adapter's version, or the version of the network SDK it wraps, as it crosses the
 * adapter binder: major, minor and micro (fields 1 to 3), shown as "major.minor.micro".
 */
public final class VersionInfo2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo2> CREATOR = new Parcelable.Creator<VersionInfo2>() {
        @Override
        public VersionInfo2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            // Fields missing from the parcel stay 0, so an object with no fields reads as 0.0.0.
            int major = 0;
            int minor = 0;
            int micro = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        major = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        minor = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        micro = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Unknown field ids are skipped, so a parcel holding more fields than
                        // these three still reads.
                        SafeParcelReader.skipField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new VersionInfo2(major, minor, micro);
        }

        @Override
        public VersionInfo2[] newArray(int size) {
            return new VersionInfo2[size];
        }
    };

    public final int major;
    public final int minor;
    public final int micro;

    public VersionInfo2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        // These ids must match the cases in CREATOR; otherwise a value lands in the wrong part or
        // is skipped and read as 0.
        SafeParcelWriter.writeInt(parcel, 1, this.major);
        SafeParcelWriter.writeInt(parcel, 2, this.minor);
        SafeParcelWriter.writeInt(parcel, 3, this.micro);
        SafeParcelWriter.finishObject(parcel, begin);
    }

    @Override
    public final String toString() {
        // Major 21, minor 3 and micro 0 print as "21.3.0".
        return this.major + "." + this.minor + "." + this.micro;
    }
}
